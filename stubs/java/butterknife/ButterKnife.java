/*
 * Stand-in for ButterKnife (stubs/; see README). The tree holds binders of two generations:
 * X_ViewBinding (ButterKnife 8, constructor (target, View)) and X$$ViewBinder (ButterKnife 7,
 * ViewBinder with a Finder). bind() finds either one for the target's class or its superclasses.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** ButterKnife 7's view lookup, by the kind of source the binder was handed. */
    public enum Finder {
        VIEW {
            @Override
            protected View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override
            protected View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        },
        DIALOG {
            @Override
            protected View findView(Object source, int id) {
                return ((Dialog) source).findViewById(id);
            }
        };

        protected abstract View findView(Object source, int id);

        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                // ButterKnife 7's message also gives the view's resource entry name and suggests
                // @Nullable for an optional view. This one gives only the ID.
                throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
            }
            return view;
        }

        public View findOptionalView(Object source, int id, String who) {
            return findView(source, id);
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            try {
                return (T) view;
            } catch (ClassCastException e) {
                throw new IllegalStateException("View with ID " + id + " for " + who + " was of the wrong type.", e);
            }
        }

        @SuppressWarnings("unchecked")
        public <T> T castParam(Object value, String from, int fromPos, String to, int toPos) {
            return (T) value;
        }
    }

    /** ButterKnife 7's generated binder. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView(), Finder.DIALOG, target);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView(), Finder.ACTIVITY, source);
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView(), Finder.DIALOG, source);
    }

    public static void unbind(Object target) {
        ViewBinder<Object> binder = findViewBinder(target.getClass());
        if (binder != null) {
            binder.unbind(target);
        }
    }

    private static Unbinder bind(Object target, View root, Finder finder, Object source) {
        // Every call repeats the Class.forName lookups up the class chain. ButterKnife instead
        // caches the binder it finds for each class.
        for (Class<?> cls = target.getClass(); cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            ClassLoader loader = cls.getClassLoader();
            try {
                Class<?> binding = Class.forName(cls.getName() + "_ViewBinding", true, loader);
                for (Constructor<?> c : binding.getConstructors()) {
                    Class<?>[] p = c.getParameterTypes();
                    if (p.length == 2 && p[1] == View.class) {
                        return (Unbinder) c.newInstance(target, root);
                    }
                }
            } catch (ClassNotFoundException ignored) {
                // no ButterKnife 8 binder for this class
            } catch (ReflectiveOperationException e) {
                throw unwrap(e);
            }
            ViewBinder<Object> binder = viewBinder(cls);
            if (binder != null) {
                binder.bind(finder, target, source);
                return () -> binder.unbind(target);
            }
        }
        return Unbinder.EMPTY;
    }

    private static ViewBinder<Object> findViewBinder(Class<?> start) {
        for (Class<?> cls = start; cls != null && !isFramework(cls); cls = cls.getSuperclass()) {
            ViewBinder<Object> binder = viewBinder(cls);
            if (binder != null) {
                return binder;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static ViewBinder<Object> viewBinder(Class<?> cls) {
        try {
            Class<?> binder = Class.forName(cls.getName() + "$$ViewBinder", true, cls.getClassLoader());
            return (ViewBinder<Object>) binder.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw unwrap(e);
        }
    }

    private static boolean isFramework(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static RuntimeException unwrap(ReflectiveOperationException e) {
        Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        return new RuntimeException("Unable to bind views", cause);
    }
}
