/*
 * A callback that receives the position of the chosen option.
 */
package com.obtanex.fanglue.common;

public interface OptionSelectedListener {
    void onOptionSelected(int index);
}
