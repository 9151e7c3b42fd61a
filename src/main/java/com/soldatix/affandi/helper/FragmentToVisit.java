package com.soldatix.affandi.helper;

/**
 * Remembers the name of the main screen section the app is sent to, for example "HOME".
 */
public class FragmentToVisit {

    /**
     * Empty until set; the value is kept exactly as given.
     */
    private static String sFragmentName = "";

    public static void setFragmentName(String fragmentName) {
        sFragmentName = fragmentName;
    }
}
