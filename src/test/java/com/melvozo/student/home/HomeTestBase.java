package com.melvozo.student.home;

import com.melvozo.student.TestSupport;

import org.junit.BeforeClass;
import org.robolectric.annotation.Config;

/**
 * A tall screen, so that whole lists are laid out. Starts the stub server before the application is created (ServerConfig reads its URL once). */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class HomeTestBase {
    @BeforeClass
    public static void startServer() {
        TestSupport.ensureServer();
    }
}
