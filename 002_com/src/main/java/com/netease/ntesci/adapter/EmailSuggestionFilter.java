/*
 * Filters the adapter's addresses in performFiltering and hands the list to publishResults, which
 * swaps it into displayedItems; Android's Filter runs the first off the UI thread and the second
 * on it. For input such as alice@q the part before '@' is the prefix: stored addresses starting
 * with alice come first, then alice@ joined to each fixed suffix that is not already listed.
 */
package com.netease.ntesci.adapter;

import android.widget.Filter;

import java.util.ArrayList;

class EmailSuggestionFilter extends Filter {

    final EmailAutoCompleteAdapter adapter;

    Object lock = new Object();

    EmailSuggestionFilter(EmailAutoCompleteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults result = new FilterResults();

        if (constraint != null && constraint.length() != 0
                && !constraint.toString().startsWith("@")) {
            ArrayList<String> copyList = new ArrayList<String>();

            String prefix = constraint.toString();
            // All-digit input such as 12345 is kept as typed at the top of the list; the check
            // looks at the whole input, so 123@q does not qualify.
            if (isAllDigits(prefix)) {
                copyList.add(prefix);
            }
            int position = prefix.indexOf('@');
            // An '@' at index 0 never reaches this point, because such input was rejected above.
            if (position > 0) {
                prefix = prefix.substring(0, position);
            }

            for (int i = 0; i < adapter.allEmails.size(); i++) {
                if (adapter.allEmails.get(i).startsWith(prefix)) {
                    copyList.add(adapter.allEmails.get(i));
                }
            }
            for (int j = 0; j < EmailAutoCompleteAdapter.emailSuffixes.length; j++) {
                String str = prefix + "@" + EmailAutoCompleteAdapter.emailSuffixes[j];
                if (!copyList.contains(str)) {
                    copyList.add(str);
                }
            }

            result.values = copyList;
            result.count = copyList.size();
        } else {
            // Null, empty or '@'-leading input yields no values, so the list reads as empty.
            synchronized (lock) {
                result.values = null;
                result.count = 0;
            }
        }

        return result;
    }

    private boolean isAllDigits(String s) {
        int length = s.length();
        int n = length;
        while (--n >= 0) {
            char c = s.charAt(n);
            if (Character.isDigit(c) == false) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings({
            "unchecked"
    })
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.displayedItems = (ArrayList<String>) results.values;
        // A non-empty result refreshes the list; an empty one tells observers the data is no
        // longer valid.
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
