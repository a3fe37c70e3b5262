/*
 * Travel-note operations: a parameterless load, a single-file image upload, and adding a travel
 * with its text, location, image and label fields.
 */
package com.demo.lijiang.module.iModule;

import java.io.File;

public interface ITravelNotesModule {
    void TravelNotes();
    void uploadIma(File file);
    void addTravels(String user_id, String title, String content, String locations,
                    String travesl_images, String user_label);
}
