/*
 * Success and error callbacks for updating a business record, both passed strings.
 */
package com.demo.lijiang.view.ciView;

public interface IEdittopcontactsActivity {
    void updateBusinessSuccess(String response);
    void updateBusinessError(String message);
}
