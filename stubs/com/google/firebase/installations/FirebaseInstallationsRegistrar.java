// Stand-in for Firebase's installations registrar: builds the installations component for an app.
package com.google.firebase.installations;

import android.content.Context;

import calls.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    // Stands in for FirebaseInstallations: the installations of the app it was built for.
    public static final class Installations {
        public final Context app;

        public Installations(Context app) {
            this.app = app;
        }
    }

    public static Object createInstallations(ComponentContainer container) {
        // Built from a Context; the real one uses FirebaseApp.
        return new Installations(container.get(Context.class));
    }
}
