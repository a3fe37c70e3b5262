// Stand-in for AndroidAutoSize's Subunits (not served by any registry): the sub-unit layouts may be
// adapted in besides dp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
