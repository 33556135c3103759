/*
 * Holds a list that dispatchFirst searches through ListUtils.firstIndex, passing the element found
 * there to d_2.a.
 */
package app.ui;

import util.ListUtils;

import androidx.activity.result.d_2;

import java.util.ArrayList;

final class ActionQueue {

    private final ArrayList items;

    public ActionQueue() {
        this.items = new ArrayList<>();
    }

    public final void dispatchFirst() {
        int i = ListUtils.firstIndex(items);
        // A result of -1 or below means no element is dispatched.
        if (i > -1) {
            d_2.a(items.get(i));
            throw null;
        }
    }

}
