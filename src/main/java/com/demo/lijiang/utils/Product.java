package com.demo.lijiang.utils;

import java.util.List;

/**
 * Tag groups for the travel-note keyword list (TravelNotesAdapter): each Classify is a titled
 * group of entries, and an entry is selected when its isSelect flag is set.
 */
public class Product {

    public static class Classify {
        //标题
        public String title;
        //子项
        public List<Des> des;

        public static class Des {
            public String des;
            /**
             * This starts false, so a new entry begins unselected.
             */
            public boolean isSelect;
        }
    }
}
