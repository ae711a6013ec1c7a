/**
 * Stand-in for the uni-app runtime's entry (DCloud io.dcloud.PandoraEntryActivity), a host program no registry
 * serves. It registers the native modules from assets/dcloud_uniplugins.json and calls their @UniJSMethod methods
 * by name, as the runtime does. Its screen stands in for the missing uni pages: one Button per page call, listed in
 * assets/uni-pages.json ([{"label", "plugin", "method", "args"}]); the callback shows a Toast of what it receives.
 */
package io.dcloud;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.common.UniSDKInstance;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PandoraEntryActivity extends Activity {
    /** Module name to class name, from dcloud_uniplugins.json. */
    private final Map<String, String> moduleClasses = new HashMap<>();
    private final Map<String, UniModule> modules = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONArray nativePlugins = JSON.parseObject(readAsset("dcloud_uniplugins.json")).getJSONArray("nativePlugins");
        for (int i = 0; i < nativePlugins.size(); i++) {
            JSONArray plugins = nativePlugins.getJSONObject(i).getJSONArray("plugins");
            for (int j = 0; j < plugins.size(); j++) {
                JSONObject plugin = plugins.getJSONObject(j);
                if ("module".equals(plugin.getString("type"))) {
                    moduleClasses.put(plugin.getString("name"), plugin.getString("class"));
                }
            }
        }
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        JSONArray pages = JSON.parseArray(readAsset("uni-pages.json"));
        for (int i = 0; i < pages.size(); i++) {
            JSONObject page = pages.getJSONObject(i);
            Button button = new Button(this);
            button.setText(page.getString("label"));
            button.setOnClickListener(v -> call(page.getString("plugin"), page.getString("method"),
                    page.getJSONObject("args"),
                    data -> Toast.makeText(this, String.valueOf(data), Toast.LENGTH_SHORT).show()));
            list.addView(button);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /**
     * Calls the @UniJSMethod method of the registered module by name, with args and, for a two-parameter method,
     * the callback; on the UI thread when the method asks for it.
     */
    public void call(String plugin, String method, JSONObject args, UniJSCallback callback) {
        UniModule module = module(plugin);
        for (Method m : module.getClass().getMethods()) {
            UniJSMethod annotation = m.getAnnotation(UniJSMethod.class);
            if (annotation == null || !m.getName().equals(method)) {
                continue;
            }
            Object[] params = m.getParameterCount() == 2 ? new Object[] {args, callback} : new Object[] {args};
            Runnable invoke = () -> {
                try {
                    m.invoke(module, params);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            };
            if (annotation.uiThread()) {
                runOnUiThread(invoke);
            } else {
                invoke.run();
            }
            return;
        }
        throw new IllegalArgumentException("no @UniJSMethod " + method + " in " + plugin);
    }

    private UniModule module(String plugin) {
        UniModule module = modules.get(plugin);
        if (module == null) {
            String className = moduleClasses.get(plugin);
            if (className == null) {
                throw new IllegalArgumentException("no module " + plugin);
            }
            try {
                module = (UniModule) Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            module.mUniSDKInstance = new UniSDKInstance(this);
            modules.put(plugin, module);
        }
        return module;
    }

    private String readAsset(String name) {
        try (InputStream in = getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
