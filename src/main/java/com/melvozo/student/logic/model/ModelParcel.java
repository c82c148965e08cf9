package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.tools.helper.JsonUtils;

import java.lang.reflect.Array;

/**
 * Parcels the legacy records that are handed between screens as their JSON (the same form the
 * server sends), so a record read back has every field it was written with.
 */
public final class ModelParcel {
    private ModelParcel() {
    }

    public static void write(Parcel dest, Object model) {
        dest.writeString(JsonUtils.toJson(model));
    }

    public static <T> Parcelable.Creator<T> creator(final Class<T> clazz) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return JsonUtils.fromJson(source.readString(), clazz);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(clazz, size);
            }
        };
    }
}
