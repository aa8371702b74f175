package app.zenvivex.render;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads a template: its root node under "main" and the item nodes under "items", each node with
 * "type", "value", "attributes", "children" and "i18n".
 */
public final class TemplateParser {

    public final JSONObject template;
    public final JSONObject templateData;
    public final JSONObject rootJson;
    public final JSONObject defaultConfig;

    public TemplateParser(JSONObject template, JSONObject data, JSONObject config) {
        this.template = template;
        this.templateData = data;
        this.rootJson = template.optJSONObject("main");
        this.defaultConfig = config;
    }

    public NodeSpec parseNode(JSONObject json) {
        if (json == null) return null;
        NodeSpec node = new NodeSpec();
        node.type = json.optString("type");
        node.value = json.optString("value");
        node.attributes = json.optJSONObject("attributes");
        if (node.attributes == null) node.attributes = new JSONObject();
        node.i18n = json.opt("i18n");
        node.children = parseNodes(json.optJSONArray("children"));
        return node;
    }

    /**
     * The item nodes, for a list container that has no children of its own.
     */
    public ArrayList<NodeSpec> getChildren() {
        return parseNodes(template.optJSONArray("items"));
    }

    private ArrayList<NodeSpec> parseNodes(JSONArray array) {
        ArrayList<NodeSpec> nodes = new ArrayList<>();
        if (array == null) return nodes;
        for (int i = 0; i < array.length(); i++) {
            NodeSpec node = parseNode(array.optJSONObject(i));
            if (node != null) nodes.add(node);
        }
        return nodes;
    }

    public static final class NodeSpec {
        public String type;
        public String value;
        public JSONObject attributes;
        public ArrayList<NodeSpec> children;
        public Object i18n;
    }
}
