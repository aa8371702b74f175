package options;

import org.json.JSONObject;

import app.zenvivex.render.ViewConfig;

/**
 * Options of one render: its config, the data the template renders, and its switches.
 */
public class RenderOptions {

    public final ViewConfig config;
    public Object extra;
    public boolean enabled;
    public boolean debug;
    public JSONObject templateData;

    public RenderOptions(ViewConfig config) {
        this.config = config;
    }
}
