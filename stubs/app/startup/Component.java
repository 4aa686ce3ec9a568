package app.startup;

import android.content.Context;

import java.util.List;

/** Stands in for androidx.startup.Initializer: makes one component, after the components it depends on. */
public interface Component {
    Object create(Context context);

    List dependencies();
}
