/*
 * Two string checks. One tests whether a name appears among the actionNo values of a list; the
 * other tests whether a string contains any entry of a fixed symbol table.
 */
package com.demo.lijiang.utils;

import com.demo.lijiang.entity.response.UserInfos;

import java.util.ArrayList;
import java.util.List;

public class Liststatus {

    /**
     * Uses exact, case-sensitive equals and returns true at the first match. An empty list gives
     * false, and name must be non-null.
     */
    public static boolean strIgnoreCaseInList(String name, List<UserInfos.ActionBizBeanListBean> list) {
        boolean hava = false;
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).actionNo)) {
                hava = true;
                return hava;
            }
        }
        return hava;
    }

    public static boolean fuhaolist(String entityName) {
        List<String> results = new ArrayList<>();
        String[] entityNames = {"~", "\uffe5", "#", "&", "*", "<", ">", "\u300a", "\u300b", "(", ")", "[", "]", "{", "}",
                "\u3010", "\u3011", "^", "@", "/", "\uffe1", "\u00a4", "|", "\u00a7", "\u00a8", "\u300c", "\u300d",
                "\u300e", "\u300f", "\uffe0", "\uffe2", "\uffe3", "\uff08", "\uff09", "\u2014\u2014", "+", "|", "$",
                "_", "\u20ac", "\u00a5", "'", "'"};
        results.clear();
        // The bound 43 equals the table length, so adding a symbol means raising this number too.
        for (int i = 0; i < 43; i++) {
            String nameEntity = entityNames[i];
            results.add(nameEntity);
        }
        boolean results_status = false;
        // Gives true if any entry occurs as a substring, e.g. "a#b" matches on "#". The loop keeps
        // scanning after a match.
        for (int r = 0; r < results.size(); r++) {
            if (entityName.contains(results.get(r))) {
                results_status = true;
            }
        }
        return results_status;
    }

}
