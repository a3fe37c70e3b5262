// Stand-in for codbking DatePickDialog's OnSureLisener (not served by any registry): told the picked
// date when the dialog's OK button is pressed.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
