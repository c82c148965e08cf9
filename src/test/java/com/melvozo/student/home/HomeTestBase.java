package com.melvozo.student.home;

import com.melvozo.student.TestSupport;

import org.junit.Before;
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

    /**
     * ButterKnife's click debouncer re-enables clicks from a post on the clicked view; when an
     * earlier test's view went away first, that post never ran. Each test starts with clicks on.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
