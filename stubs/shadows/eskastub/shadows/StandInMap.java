package eskastub.shadows;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the map renderer that Google Play services lends play-services-maps: getMapAsync
 * answers onMapReady with a GoogleMap whose every call is kept in drawn (markers, lines, camera
 * moves, settings); a loaded-map callback fires at once and a snapshot is a blank picture.
 */
public class StandInMap {

    /** Every call made on the map and its parts, in order: "Interface.method" and the arguments. */
    public static final List<Object[]> drawn = new ArrayList<>();
    private static CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);

    @Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
    public static class ShadowSupportMapFragment {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            answer(callback);
        }
    }

    @Implements(value = MapView.class, isInAndroidSdk = false)
    public static class ShadowMapView {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            answer(callback);
        }
    }

    private static void answer(OnMapReadyCallback callback) {
        // What MapsInitializer would do with Play services: give the factories their delegates.
        setDelegate(CameraUpdateFactory.class);
        setDelegate(BitmapDescriptorFactory.class);
        GoogleMap map = new GoogleMap(recorder(IGoogleMapDelegate.class));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Calls the factory's one static setter that takes a delegate interface. */
    private static void setDelegate(Class<?> factory) {
        for (Method m : factory.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (java.lang.reflect.Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class
                    && p.length == 1 && p[0].isInterface()) {
                try {
                    m.invoke(null, recorder(p[0]));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Object[] a = args == null ? new Object[0] : args;
            if (name.equals("asBinder")) {
                return null;
            }
            if (name.equals("hashCode")) return System.identityHashCode(proxy);
            if (name.equals("equals")) return proxy == a[0];
            if (name.equals("toString")) return type.getSimpleName();
            drawn.add(new Object[]{type.getSimpleName() + "." + name, a});
            if (type == ICameraUpdateFactoryDelegate.class && name.equals("newLatLngZoom")) {
                return ObjectWrapper.wrap(new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0));
            }
            if ((name.equals("moveCamera") || name.equals("animateCamera")) && a.length > 0) {
                Object update = ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) a[0]);
                if (update instanceof CameraPosition) camera = (CameraPosition) update;
            }
            if (name.equals("setOnMapLoadedCallback") && a[0] != null) {
                call(a[0], new Object[0]);
            }
            if (name.equals("snapshot") && a[0] != null) {
                call(a[0], new Object[]{Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888)});
            }
            Class<?> r = method.getReturnType();
            if (r == CameraPosition.class) return camera;
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == long.class) return 0L;
            if (r == double.class) return 0d;
            if (r.isInterface()) return recorder(r);
            return null;
        });
    }

    private static List<Class<?>> interfacesOf(Class<?> type) {
        List<Class<?>> all = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                // the library's own callback interfaces, not Android's or the test runner's
                if (i.getName().startsWith("com.google.android.gms.")) all.add(i);
            }
        }
        return all;
    }

    /** Calls the callback's own method that takes these arguments (its name is the library's). */
    private static void call(Object callback, Object[] args) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Class<?> type : interfacesOf(callback.getClass())) {
                for (Method m : type.getMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    if (!m.getName().equals("asBinder") && p.length == args.length
                            && (args.length == 0 || p[0].isInstance(args[0]))) {
                        try {
                            m.invoke(callback, args);
                            return;
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }
}
