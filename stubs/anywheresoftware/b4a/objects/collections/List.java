// Stand-in for B4A's List (B4A core runtime): a list over java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    public void Clear() {
        getObject().clear();
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    /** Sorts items of a B4A type by one of their fields. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void SortType(final String fieldName, boolean ascending) {
        final int sign = ascending ? 1 : -1;
        getObject().sort((a, b) -> {
            try {
                Field field = a.getClass().getField(fieldName);
                return sign * ((Comparable) field.get(a)).compareTo(field.get(b));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
