// Stand-in for B4A's designer layout loader (B4A core runtime). B4A's .bal files can't be had:
// a layout is assets/<name>.json, {"views":[{type, name, event, parent, left, top, width, height,
// visible, color, text, textSize, textColor, custom, props}]}, positions in dip, -1 = fill the
// parent. Each named view goes to the module's field _<name>.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutBuilder {

    private static class TextWrapper extends LabelWrapper {
        private final boolean editable;

        TextWrapper(boolean editable) {
            this.editable = editable;
        }

        @Override
        protected View createView(Context context) {
            return editable ? new EditText(context) : new Button(context);
        }
    }

    private static String read(String fileName) throws Exception {
        try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static int size(int dip, int position, int parentSize) {
        if (dip >= 0) {
            return Common.DipToCurrent(dip);
        }
        return parentSize > 0 ? parentSize - position : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    private static Method method(Class<?> c, String name) {
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        throw new RuntimeException(c.getName() + " has no " + name);
    }

    /** Builds the layout's views into the container (of the given size, -1 when not known). */
    public static void load(String layoutName, ViewGroup container, int width, int height, BA ba) throws Exception {
        // This stub reads only the JSON file. No designer script runs and no layout variant is
        // chosen, unlike B4A's layout loading, which runs the layout's designer script and picks
        // the variant that best fits the screen.
        String name = layoutName.toLowerCase(BA.cul);
        if (name.endsWith(".bal")) {
            name = name.substring(0, name.length() - 4);
        }
        JSONArray entries = new JSONObject(read(name + ".json")).getJSONArray("views");
        Object module = ba.module();
        HashMap<String, ViewGroup> panels = new HashMap<>();
        HashMap<ViewGroup, int[]> sizes = new HashMap<>();
        sizes.put(container, new int[]{width, height});
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.getJSONObject(i);
            String type = e.optString("type", "Panel");
            String viewName = e.optString("name", "");
            String event = e.optString("event", viewName);
            String parentName = e.optString("parent", "");
            ViewGroup parent = parentName.isEmpty() ? container : panels.get(parentName);
            int[] parentSize = sizes.get(parent);
            int left = Common.DipToCurrent(e.optInt("left", 0));
            int top = Common.DipToCurrent(e.optInt("top", 0));
            BALayout.LayoutParams lp = new BALayout.LayoutParams(left, top,
                    size(e.optInt("width", -1), left, parentSize[0]), size(e.optInt("height", -1), top, parentSize[1]));
            ViewWrapper<?> wrapper;
            switch (type) {
                case "Label":
                    wrapper = new LabelWrapper();
                    break;
                case "Button":
                    wrapper = new TextWrapper(false);
                    break;
                case "EditText":
                    wrapper = new TextWrapper(true);
                    break;
                case "ImageView":
                    wrapper = new ImageViewWrapper();
                    break;
                case "WebView":
                    wrapper = new WebViewWrapper();
                    break;
                case "TabStrip":
                    wrapper = new TabStripViewPager();
                    break;
                // Any type not listed above, CustomView included, gets a plain panel in this stub.
                // Designer views such as CheckBox or Spinner are therefore not built as those
                // views, unlike B4A, which creates each designer view as its own type.
                default:
                    wrapper = new PanelWrapper();
                    break;
            }
            boolean custom = type.equals("CustomView");
            wrapper.Initialize(ba, custom ? "" : event);
            View view = wrapper.getObject();
            parent.addView(view, lp);
            view.setVisibility(e.optBoolean("visible", true) ? View.VISIBLE : View.INVISIBLE);
            if (e.optString("color", "").length() > 0) {
                view.setBackgroundColor(Color.parseColor(e.getString("color")));
            }
            Object bound = view;
            if (custom) {
                LabelWrapper label = new LabelWrapper();
                label.Initialize(ba, "");
                text(label.getObject(), e);
                Map props = new Map();
                props.Initialize();
                JSONObject json = e.optJSONObject("props");
                for (Iterator<String> keys = json == null ? null : json.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    props.Put(key, json.get(key));
                }
                String pkg = module != null ? module.getClass().getPackage().getName() : BA.packageName;
                Object instance = Class.forName(pkg + "." + e.getString("custom")).getDeclaredConstructor().newInstance();
                method(instance.getClass(), "_initialize").invoke(instance, ba, module, event);
                Method create = method(instance.getClass(), "_designercreateview");
                create.invoke(instance, PanelWrapper.class.isAssignableFrom(create.getParameterTypes()[0]) ? wrapper : view,
                        label, props);
                bound = instance;
            } else {
                if (view instanceof TextView) {
                    text((TextView) view, e);
                }
                if (type.equals("Panel")) {
                    panels.put(viewName, (ViewGroup) view);
                    sizes.put((ViewGroup) view, new int[]{lp.width, lp.height});
                }
            }
            assign(module, viewName, bound, view);
        }
    }

    private static void text(TextView view, JSONObject e) throws Exception {
        view.setText(e.optString("text", ""));
        if (e.has("textSize")) {
            view.setTextSize((float) e.getDouble("textSize"));
        }
        if (e.optString("textColor", "").length() > 0) {
            view.setTextColor(Color.parseColor(e.getString("textColor")));
        }
    }

    /** Sets the module's field _<name> to the custom view's instance or a wrapper of the view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void assign(Object module, String name, Object bound, View view) throws Exception {
        if (module == null || name.isEmpty()) {
            return;
        }
        for (Class<?> c = module.getClass(); c != null; c = c.getSuperclass()) {
            Field field;
            try {
                field = c.getDeclaredField("_" + name.toLowerCase(BA.cul));
            } catch (NoSuchFieldException ex) {
                continue;
            }
            field.setAccessible(true);
            if (field.getType().isInstance(bound)) {
                field.set(module, bound);
            } else if (AbsObjectWrapper.class.isAssignableFrom(field.getType())) {
                AbsObjectWrapper wrapper = (AbsObjectWrapper) field.getType().getDeclaredConstructor().newInstance();
                wrapper.setObject(view);
                field.set(module, wrapper);
            }
            return;
        }
    }
}
