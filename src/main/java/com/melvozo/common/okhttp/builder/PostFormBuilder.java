/*
 * Form POST builder marked HasParamsable. It nests FileInput, a holder that pairs a form key and
 * an upload filename with a File.
 */
package com.melvozo.common.okhttp.builder;

import java.io.File;
import java.util.ArrayList;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable
{
    public PostFormBuilder()
    {
        new ArrayList<FileInput>();
    }


    /**
     * Fields are public and start unset, so toString prints null for any field that was not
     * assigned.
     */
    public static class FileInput
    {
        public String key;
        public String filename;
        public File file;

        @Override
        public String toString()
        {
            return "FileInput{" +
                    "key='" + key + '\'' +
                    ", filename='" + filename + '\'' +
                    ", file=" + file +
                    '}';
        }
    }

}
