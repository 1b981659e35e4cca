// Stand-in for the B4A wrapper of Glide, over the real Glide 4.11.0:
// Initializer(ba).Default() binds Glide to the BA's application; LoadWith() gives the loader whose
// File, Bitmap and Load make a request; Apply(getRO()...) adds the options; Into(imageView) loads.
package ir.aghajari.retrofitglide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import anywheresoftware.b4a.BA;

public class Amir_Glide {
    private BA ba;
    private RequestManager manager;

    public Setup Initializer(BA ba) {
        this.ba = ba;
        return new Setup();
    }

    public Loader2 LoadWith() {
        return new Loader2();
    }

    public RO getRO() {
        return new RO();
    }

    public class Setup {
        // Glide with its default configuration, for the whole application.
        public Amir_Glide Default() {
            manager = Glide.with(ba.context.getApplicationContext());
            return Amir_Glide.this;
        }
    }

    public class Loader2 {
        public Request File(String dir, String fileName) {
            return new Request(manager.load(new java.io.File(dir, fileName)));
        }

        public Request Bitmap(Bitmap bitmap) {
            return new Request(manager.load(bitmap));
        }

        public Request Load(Object model) {
            return new Request(manager.load(model));
        }
    }

    public static class Request {
        private RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request Apply(RO options) {
            builder = builder.apply(options.options);
            return this;
        }

        public void Into(ImageView view) {
            builder.into(view);
        }
    }

    public static class RO {
        private RequestOptions options = new RequestOptions();

        public RO CenterCrop() {
            options = options.centerCrop();
            return this;
        }

        public RO FitCenter() {
            options = options.fitCenter();
            return this;
        }

        public RO CircleCrop() {
            options = options.circleCrop();
            return this;
        }

        public RO Placeholder(Drawable drawable) {
            options = options.placeholder(drawable);
            return this;
        }

        // The name of one of Glide's strategies: ALL, NONE, DATA, RESOURCE or AUTOMATIC.
        public RO DiskCacheStrategy(String name) throws Exception {
            options = options.diskCacheStrategy((DiskCacheStrategy) DiskCacheStrategy.class.getField(name).get(null));
            return this;
        }
    }
}
