package com.google.android.gms.appindexing;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.common.internal.zzp;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for play-services-appindexing (not served). API is a Google API (of the served
 * play-services-base 8.4.0) whose client connects locally, without Play services; AppIndexApi
 * keeps the views that are open (started and not yet ended) in memory.
 */
public final class AppIndex {

    private static final List<Action> OPEN_VIEWS = Collections.synchronizedList(new ArrayList<Action>());

    /** The local client: connected from connect until disconnect. */
    private static final class LocalClient implements Api.zzb {
        private boolean connected;

        @Override
        public void zza(GoogleApiClient.zza callbacks) {
            connected = true;
            callbacks.zza(new ConnectionResult(ConnectionResult.SUCCESS));
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void zza(zzp accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean zzmE() {
            return false;
        }

        @Override
        public boolean zznb() {
            return false;
        }

        @Override
        public Intent zznc() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder zzoT() {
            return null;
        }
    }

    private static final Api.zzc<LocalClient> CLIENT_KEY = new Api.zzc<LocalClient>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("AppIndex.API",
            new Api.zza<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient zza(Context context, Looper looper, zzf settings, Api.ApiOptions.NoOptions options,
                        GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new LocalClient();
                }
            }, CLIENT_KEY);

    /**
     * Unlike the library, which sends each view to Google through Play services, start and end
     * here only add to or remove from the in-memory list and ignore the client. End drops just the
     * first open view whose Thing has the same name, and ignores type and url; two null names
     * count as equal, because both become "null".
     */
    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public void start(GoogleApiClient client, Action action) {
            OPEN_VIEWS.add(action);
        }

        @Override
        public void end(GoogleApiClient client, Action action) {
            synchronized (OPEN_VIEWS) {
                for (int i = 0; i < OPEN_VIEWS.size(); i++) {
                    Action open = OPEN_VIEWS.get(i);
                    Thing a = open.getObject();
                    Thing b = action.getObject();
                    if (a != null && b != null && String.valueOf(a.getName()).equals(String.valueOf(b.getName()))) {
                        OPEN_VIEWS.remove(i);
                        return;
                    }
                }
            }
        }
    };

    private AppIndex() {
    }
}
