// Stand-in for B4A's JavaObject library (B4A core runtime): calls methods, fields and
// constructors by name through reflection, and turns interface calls into B4A events.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** The context of the module: its current activity, else its service or application. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.uiContext());
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classForName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (int strict = 1; strict >= 0; strict--) {
            for (Constructor<?> c : classForName(className).getConstructors()) {
                Object[] converted = match(c.getParameterTypes(), args, strict == 1);
                if (converted != null) {
                    setObject(c.newInstance(converted));
                    return this;
                }
            }
        }
        throw new NoSuchMethodException(className + " has no matching constructor");
    }

    /** A class by name; nested classes may be written with '.' for '$'. */
    private static Class<?> classForName(String name) throws ClassNotFoundException {
        try {
            // A name that fails is retried with its last '.' turned into '$', unlike B4A's
            // JavaObject, where a nested class must be written with '$'.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            if (dot < 0) {
                throw e;
            }
            return classForName(name.substring(0, dot) + "$" + name.substring(dot + 1));
        }
    }

    private Class<?> targetClass() {
        return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
    }

    private Object target() {
        return getObject() instanceof Class ? null : getObject();
    }

    /**
     * The arguments converted to the parameter types, or null when they don't fit. Strict: only
     * assignable or boxed values; else numbers of any kind and wrapped objects fit too.
     */
    private static Object[] match(Class<?>[] types, Object[] args, boolean strict) {
        if (types.length != args.length) {
            return null;
        }
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            boolean fits;
            if (a == null) {
                fits = !t.isPrimitive();
            } else if (t.isPrimitive()) {
                Object boxed;
                try {
                    boxed = BA.convert(t, a instanceof Number || a instanceof Boolean || a instanceof Character ? a : null);
                } catch (RuntimeException e) {
                    boxed = null;
                }
                fits = boxed != null && (boxed.getClass() == a.getClass() || (!strict && a instanceof Number));
                a = boxed;
            } else {
                fits = t.isInstance(a) || (!strict && t.isInstance(a = AbsObjectWrapper.unwrap(a)));
            }
            if (!fits) {
                return null;
            }
            out[i] = a;
        }
        return out;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        ArrayList<Method> methods = new ArrayList<>();
        for (Method m : targetClass().getMethods()) {
            methods.add(m);
        }
        for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                methods.add(m);
            }
        }
        for (int strict = 1; strict >= 0; strict--) {
            for (Method m : methods) {
                Object[] converted = m.getName().equals(name) ? match(m.getParameterTypes(), args, strict == 1) : null;
                if (converted != null) {
                    m.setAccessible(true);
                    try {
                        return m.invoke(target(), converted);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : BA.asRuntime(e.getCause());
                    }
                }
            }
        }
        throw new NoSuchMethodException(targetClass().getName() + "." + name + " with " + args.length + " arguments");
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
    }

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(targetClass().getName() + "." + name);
    }

    public Object GetField(String name) throws Exception {
        return field(name).get(target());
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), GetField(name));
    }

    public void SetField(String name, Object value) throws Exception {
        Field f = field(name);
        f.set(target(), BA.convert(f.getType(), value));
    }

    /**
     * An implementation of the interface whose calls raise <event>_event(method, args), posted
     * through the main thread's message queue; each call returns defaultValue.
     */
    public Object CreateEventFromUI(final BA ba, String interfaceName, String eventName, final Object defaultValue)
            throws ClassNotFoundException {
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        Class<?> type = classForName(interfaceName);
        ClassLoader loader = type.getClassLoader() != null ? type.getClassLoader() : JavaObject.class.getClassLoader();
        return Proxy.newProxyInstance(loader, new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : interfaceName;
            }
            ba.raiseEventFromUI(proxy, event, method.getName(), args == null ? new Object[0] : args);
            Class<?> returns = method.getReturnType();
            if (defaultValue == null && returns.isPrimitive() && returns != void.class) {
                return returns == boolean.class ? (Object) false : BA.convert(returns, 0);
            }
            return defaultValue;
        });
    }
}
