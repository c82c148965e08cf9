package com.xuexiang.xupdate.proxy.impl;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.lang.reflect.Method;

/**
 * Stand-in for XUpdate's DefaultUpdatePrompter. The library's own dialog is not to be had, so it
 * shows the app's update dialog, com.melvozo.student.widget.update.UpdateDialogFragment, through
 * its static show(FragmentManager, UpdateEntity, DefaultPrompterProxyImpl, PromptEntity, boolean)
 * (looked up by name, as the library does not know the app); the last argument is true because
 * this prompter serves the automatic check. Without a FragmentActivity nothing is shown.
 */
public class DefaultUpdatePrompter implements IUpdatePrompter {
    static final String APP_DIALOG = "com.melvozo.student.widget.update.UpdateDialogFragment";

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        Context context = updateProxy.getContext();
        if (!(context instanceof FragmentActivity)) {
            Log.w("XUpdate", "no FragmentActivity to show the update prompt");
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        try {
            Method show = Class.forName(APP_DIALOG).getMethod("show", FragmentManager.class, UpdateEntity.class,
                    DefaultPrompterProxyImpl.class, PromptEntity.class, boolean.class);
            show.invoke(null, fm, updateEntity, new DefaultPrompterProxyImpl(updateProxy), promptEntity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("update dialog not available: " + APP_DIALOG, e);
        }
    }
}
