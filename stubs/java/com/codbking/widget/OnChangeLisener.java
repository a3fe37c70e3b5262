// Stand-in for codbking DatePickDialog's OnChangeLisener (not served by any registry): told the date
// each time the user turns one of the dialog's wheels.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
