// Stand-in for B4A's AbsObjectWrapper (B4A core runtime): the base of every wrapper, holding the
// Android or Java object that it wraps.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts the object into the given wrapper and returns the wrapper. */
    public static <T> AbsObjectWrapper<T> ConvertToWrapper(AbsObjectWrapper<T> wrapper, T object) {
        wrapper.setObject(object);
        return wrapper;
    }

    /** The object inside a wrapper, or the value itself when it is no wrapper. */
    public static Object unwrap(Object value) {
        if (value instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) value).getObject() != null) {
            return ((AbsObjectWrapper<?>) value).getObject();
        }
        return value;
    }
}
