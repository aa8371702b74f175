/*
 * Wraps one EventCollector built from a context; callers assign the static instance field
 * themselves.
 */
package app.holder;

import android.content.Context;

import androidx.annotation.NonNull;

public final class ProviderHolder {
    public static volatile ProviderHolder instance;
    public final EventCollector collector;

    public ProviderHolder(@NonNull Context context) {
        collector = new EventCollector(context);
    }
}
