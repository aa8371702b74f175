/*
 * Turns a JSON template into a tree of OooO0OO_2 views. createFromTemplate or createFromData
 * builds a TemplateParser, parses its root node and recurses through buildViewWithFallback or
 * buildView, looking up each node type in ViewRegistry.views and recording unknown types in
 * missingTags. Every attribute string passes through AdUtils.resolvePlaceholder against the shared
 * data field before it reaches the view and, when the parent is an OooO0O0_2, that parent's
 * OooO00o_2 binder. render, bindAttributes and bindNodeData later walk the built tree again to
 * reapply data and attributes. renderOptions gets the parser's templateData only if setConfig ran
 * before a create call or after a parser exists.
 */
package app.zenvivex.render;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import binding.DataBinder;
import com.welsalia.common.topon.AdUtils;
import com.bytedance.adsdk.ugeno.ox.OooO0OO_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import options.RenderOptions;

import org.json.JSONObject;

public final class ViewTreeBuilder {

    /**
     * Passed to every factory create call and every binder dq call made by this builder.
     */
    public final Context appContext;
    /**
     * Reassigned by each create call, each build recursion level and each create method, so it
     * reflects the most recent build.
     */
    public OooO0OO_2<View> rootView;
    public DataBinder dataBinder;
    public ActionListener actionListener;
    public ClickListener clickListener;
    public TouchListener touchListener;
    public RenderOptions renderOptions;
    /**
     * Placeholder source for every resolve call; bindAttributes also writes an "xNode" entry into
     * it, so the caller's object is changed.
     */
    public JSONObject data;
    public TemplateParser templateParser;

    /**
     * Created lazily and never cleared, so unresolved type names from every build accumulate here,
     * duplicates included.
     */
    public ArrayList missingTags;

    public ViewTreeBuilder(Context context) {
        this.appContext = context;
    }

    /**
     * Returns null for a null node, null attributes, a type missing from ViewRegistry.views or a
     * factory that yields null; unlike buildViewWithFallback there is no "View" substitute, so an
     * unknown node and its whole subtree are dropped.
     */
    public final OooO0OO_2<View> buildView(TemplateParser.NodeSpec node,
                                           OooO0OO_2<View> parent) {

        // The attribute check matters because the loop below iterates node.attributes without
        // another null test.
        if (node == null || node.attributes == null) {
            return null;
        }

        String type = node.type;


        ViewFactory factory = ViewRegistry.views.get(type);

        if (factory == null) {

            if (missingTags == null) {
                missingTags = new ArrayList();
            }
            // The type is recorded before returning so callers can inspect missingTags after the
            // build.
            missingTags.add(type);
            return null;
        }

        Context ctx = this.appContext;
        OooO0OO_2<View> nativeView = factory.create(ctx);

        if (nativeView == null) return null;


        String value = node.value;
        JSONObject xAttrs = node.attributes;
        com.bytedance.adsdk.ugeno.ox.OooO0O0_2.OooO00o_2 xViewDataBinder = null; //绑定属性
        nativeView.s(AdUtils.resolvePlaceholder(value, data));
        nativeView.iw(type);

        nativeView.d(xAttrs);

        nativeView.dq(node);
        nativeView.dq(this.actionListener);
        // 父节点为容器时，关联父节点并取出其属性绑定器
        if (parent instanceof com.bytedance.adsdk.ugeno.ox.OooO0O0_2) {
            // The parent's binder is fetched before the attribute loop so each resolved attribute
            // can be fed to it as well as to the new view.
            com.bytedance.adsdk.ugeno.ox.OooO0O0_2 parentView = (com.bytedance.adsdk.ugeno.ox.OooO0O0_2) parent;
            nativeView.dq(parentView);
            xViewDataBinder = parentView
                    .dq();
        }


        // Each attribute is resolved against data first, so the view and the parent binder both
        // receive the same resolved string.
        Iterator<String> keys = node.attributes.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String val = node.attributes.optString(key);

            val = AdUtils.resolvePlaceholder(val, data);
            nativeView.dq(key, val);
            if (xViewDataBinder != null) {
                // 绑定属性
                xViewDataBinder.dq(ctx, key,
                        val);
            }
        }

        // Children are built with this view as their parent, which is how each child picks up this
        // container's binder; a child is attached only when its ce() check passes.
        if (nativeView instanceof com.bytedance.adsdk.ugeno.ox.OooO0O0_2) {
            ArrayList<TemplateParser.NodeSpec> children = node.children;
            if (children != null && children.size() > 0) {

                for (TemplateParser.NodeSpec child : children) {

                    OooO0OO_2<View> childView = buildView(child, nativeView);
                    if (childView != null && childView.ce()) {
                        ((com.bytedance.adsdk.ugeno.ox.OooO0O0_2) nativeView).dq(childView);
                    }
                }
            } else {
                // RecyclerLayout 没有子节点时，取模板中的节点作为子元素
                if (TextUtils.equals(nativeView.op(), "RecyclerLayout")) {
                    // Relies on templateParser being set, which only the create methods do;
                    // calling buildView directly on a childless RecyclerLayout before that throws.
                    ArrayList<TemplateParser.NodeSpec> recyclerNodeList = templateParser.getChildren();
                    if (recyclerNodeList != null && recyclerNodeList.size() > 0) {
                        for (TemplateParser.NodeSpec child : recyclerNodeList) {
                            OooO0OO_2<View> childView = buildView(child, nativeView);
                            if (childView != null && childView.ce()) {
                                ((com.bytedance.adsdk.ugeno.ox.OooO0O0_2) nativeView).dq(childView);
                            }
                        }
                    }
                }
                // A container without its own children goes on to the parent-binder step too.
            }
        }

        // Bind the data to the newly created view.
        if (xViewDataBinder != null) {
            // In this method the binder result is applied after the children are built, whereas
            // buildViewWithFallback applies it before.
            nativeView.dq(xViewDataBinder.dq());
        }

        // Every recursion level assigns rootView, but the children loop finishes first, so the
        // outermost call writes last and leaves the root here.
        this.rootView = nativeView;
        return nativeView;
    }


    /**
     * applyData pushes the data into every node first, then bindAttributes re-resolves every
     * attribute against the same object; both return at once when no tree has been built.
     */
    public final void render(JSONObject data) {
        this.data = data;

        applyData(rootView, data);


        bindAttributes(rootView);

    }


    /**
     * Walks the tree depth-first: a view's attributes, listeners and options are applied, then
     * every child is handled, and only then is the parent binder result applied and p() called, so
     * children finish before their parent.
     */
    public final void bindAttributes(OooO0OO_2<View> view) {
        if (view == null) return;


        JSONObject attributes = view.le();

        Iterator<String> iterator1 = attributes.keys();
        com.bytedance.adsdk.ugeno.ox.OooO0O0_2 vGroup = view.bl();
        com.bytedance.adsdk.ugeno.ox.OooO0O0_2.OooO00o_2 viewDataBinder = null;


        if (vGroup != null) {
            viewDataBinder = vGroup.dq();
        }
        try {
            // The i18n entry must go into data before the attribute loop so placeholders in that
            // loop can resolve against "xNode"; a null data makes put throw, which the empty catch
            // swallows, leaving attributes unresolved against it.
            if (view.ji() && view.h() != null) {
                TemplateParser.NodeSpec nodeSpec = view.h();
                if (nodeSpec.i18n != null) {

                    JSONObject xNode = new JSONObject();
                    xNode.put("i18n", nodeSpec.i18n);
                    this.data.put("xNode", xNode);
                }
            }
        } catch (Exception e) {
        }
        while (iterator1.hasNext()) {
            String key = iterator1.next();
            String rawValue = attributes.optString(key);
            String val = AdUtils.resolvePlaceholder(rawValue, this.data);

            view.dq(key, val);
            if (viewDataBinder != null) {
                viewDataBinder.dq(this.appContext, key, val);
            }
        }
        // Listeners and render options are applied on every bind pass, so replacing them on this
        // builder takes effect on the next render.
        view.dq(clickListener);
        view.dq(this.renderOptions);
        view.dq(this.touchListener);
        if (view instanceof com.bytedance.adsdk.ugeno.ox.OooO0O0_2) {
            com.bytedance.adsdk.ugeno.ox.OooO0O0_2 viewGroup = (com.bytedance.adsdk.ugeno.ox.OooO0O0_2) view;
            List children = viewGroup.d();
            if (children != null && children.size() > 0) {
                Iterator iterator2 = children.iterator();
                while (iterator2.hasNext()) {
                    OooO0OO_2 nativeView = (OooO0OO_2) iterator2.next();
                    bindAttributes(nativeView);
                }
            }
        }

        if (viewDataBinder != null) {
            view.dq(viewDataBinder.dq());
        }

        // Called last for each view, after its attributes and all its descendants have been bound.
        view.p();
    }


    /**
     * Used by createFromTemplate; an unregistered type is recorded and the node's type is
     * rewritten to "View", so the node spec itself changes and later builds from it use "View"
     * too. Returns null only when no "View" factory exists or a factory yields null.
     */
    public final OooO0OO_2<View> buildViewWithFallback(TemplateParser.NodeSpec nodeSpec, OooO0OO_2<View> parent) {
        if (nodeSpec == null || nodeSpec.attributes == null) return null;


        String tag = nodeSpec.type; // 类型
        ViewFactory creator = ViewRegistry.views.get(tag);


        // 这里做兜底处理，如果走到这里，说明没有找到对应的类型
        if (creator == null) {
            String typeName = tag;
            if (missingTags == null) {
                missingTags = new ArrayList();
            }
            missingTags.add(typeName);

            // 如果有不支持的类型，做View 展示兜底
            tag = "View";
            nodeSpec.type = tag;
            creator = ViewRegistry.views.get(tag);

            if (creator == null) {
                return null;
            }
        }

        Context ctx = this.appContext;
        OooO0OO_2<View> nativeView = creator.create(ctx);

        if (nativeView == null) return null;


        JSONObject attributes = nodeSpec.attributes;
        String value = nodeSpec.value;


        nativeView.s(AdUtils.resolvePlaceholder(value, this.data));
        nativeView.iw(tag);

        nativeView.d(attributes);

        nativeView.dq(nodeSpec);

        // Requires templateParser to be set, so this method must run after a create method has
        // built the parser.
        nativeView.ox(templateParser.defaultConfig);

        nativeView.dq(actionListener);
        nativeView.dq(dataBinder);

        Iterator<String> attKeysIterator = attributes.keys();

        com.bytedance.adsdk.ugeno.ox.OooO0O0_2 xViewParent = null;


        com.bytedance.adsdk.ugeno.ox.OooO0O0_2.OooO00o_2 xViewDataBinder = null; //绑定属性
        if (parent instanceof com.bytedance.adsdk.ugeno.ox.OooO0O0_2) {
            xViewParent = (com.bytedance.adsdk.ugeno.ox.OooO0O0_2) parent;
            xViewDataBinder = xViewParent.dq();
            nativeView.dq(xViewParent);
        }


        while (attKeysIterator.hasNext()) {
            String key = attKeysIterator.next();
            String val = attributes.optString(key);
            val = AdUtils.resolvePlaceholder(val, this.data);

            nativeView.dq(key, val);
            if (xViewDataBinder != null) {
                // 绑定属性
                xViewDataBinder.dq(ctx, key,
                        val);

            }
        }
        // Bind the data to the newly created view.
        if (xViewDataBinder != null) {
            // Here the parent binder result is applied before children are built, the reverse of
            // buildView.
            nativeView.dq(xViewDataBinder.dq());
        }

        if (nativeView instanceof com.bytedance.adsdk.ugeno.ox.OooO0O0_2) {


            ArrayList<TemplateParser.NodeSpec> children = nodeSpec.children;
            if (children != null && children.size() > 0) {

                for (TemplateParser.NodeSpec child : children) {
                    OooO0OO_2<View> childView = buildViewWithFallback(child, nativeView);
                    // Children in the normal list are attached when by() is false and are passed
                    // e() as a second argument, while RecyclerLayout children below use the ce()
                    // test and the one-argument dq.
                    if (childView != null && !childView.by()) {
                        ((com.bytedance.adsdk.ugeno.ox.OooO0O0_2) nativeView).dq(childView, childView.e());
                    }
                }
            } else {
                // RecyclerLayout 没有子节点时，取模板中的节点作为子元素
                if (TextUtils.equals(nativeView.op(), "RecyclerLayout")) {
                    ArrayList<TemplateParser.NodeSpec> recyclerNodeList = templateParser.getChildren();
                    if (recyclerNodeList != null && recyclerNodeList.size() > 0) {
                        for (TemplateParser.NodeSpec child : recyclerNodeList) {
                            OooO0OO_2<View> childView = buildViewWithFallback(child, nativeView);
                            if (childView != null && childView.ce()) {
                                ((com.bytedance.adsdk.ugeno.ox.OooO0O0_2) nativeView).dq(childView);
                            }
                        }
                    }
                }
                // A childless container returns here without assigning rootView;
                // createFromTemplate still assigns rootView from the return value, so the root is
                // not affected.
                return nativeView;
            }
        }


        rootView = nativeView;
        return nativeView;
    }

    /**
     * Replaces data, parser and DataBinder on every call, builds the tree with the "View"
     * fallback, then runs a full bindAttributes pass, so each attribute is resolved once during
     * build and again during binding.
     */
    public final OooO0OO_2<View> createFromTemplate(JSONObject templateJSON, JSONObject dataJSON, JSONObject configJSON) {
        // 设置一下数据
        data = dataJSON;

        templateParser = new TemplateParser(templateJSON, dataJSON, configJSON);

        this.dataBinder = new DataBinder();


        // The instanceof test is false for null, so templateData is copied only if setConfig has
        // already run.
        if (this.renderOptions instanceof RenderOptions) {
            this.renderOptions.templateData = templateParser.templateData;
        }


        TemplateParser.NodeSpec root = templateParser.parseNode(templateParser.rootJson);

        rootView = buildViewWithFallback(root, null);

        bindAttributes(rootView);

        return rootView;
    }


    // Create the view hierarchy from template JSON and store the root view.
    public final OooO0OO_2<View> createFromData(JSONObject templateJSON) {
        // Placeholders resolve against whatever this.data an earlier call left, and no
        // bindAttributes pass follows.
        templateParser = new TemplateParser(templateJSON, this.data, null);


        // Without setConfig the templateData is not copied here; a later setConfig copies it from
        // this parser.
        if (this.renderOptions instanceof RenderOptions) {
            this.renderOptions.templateData = templateParser.templateData;
        }


        TemplateParser.NodeSpec root = templateParser.parseNode(templateParser.rootJson);

        // Uses buildView, so unknown types are dropped instead of replaced by "View", and no
        // dataBinder or defaultConfig is passed to the views.
        rootView = buildView(root, null);
        return rootView;
    }


    // Bind the node data.
    public final void bindNodeData(OooO0OO_2 node) {
        // Attributes are re-resolved and sent to the binder only for nodes whose bl() returns
        // non-null; children are recursed into either way, so a nested node with a binder is still
        // reached under a node without one.
        if (node == null) {
            return;
        }

        com.bytedance.adsdk.ugeno.ox.OooO0O0_2 vGroup = node.bl();
        if (vGroup != null) {
            // Bind the node data.
            com.bytedance.adsdk.ugeno.ox.OooO0O0_2.OooO00o_2 viewDataBinder = vGroup.dq();

            Iterator<String> iterator1 = node.le().keys();
            while (true) {

                if (!iterator1.hasNext()) {
                    break;
                }

                String key = iterator1.next();


                // The attribute JSON is fetched from le() again for each key rather than once
                // before the loop.
                String rawValue = node.le().optString(key);
                String val = AdUtils.resolvePlaceholder(rawValue, this.data);
                node.dq(key, val);
                // Bind the data.



                viewDataBinder.dq(
                        appContext,
                        key,
                        val);
            }
            // Bind the data to the newly created view.
            node.dq(viewDataBinder.dq());
        }


        // Bind children data.
        if (node instanceof com.bytedance.adsdk.ugeno.ox.OooO0O0_2) {
            // Recursion follows the container's current child list, so children added after the
            // build are also bound.
            List children = ((com.bytedance.adsdk.ugeno.ox.OooO0O0_2) node).d();
            if (children != null && children.size() > 0) {
                Iterator iterator2 = children.iterator();
                while (iterator2.hasNext()) {
                    OooO0OO_2 child = (OooO0OO_2) iterator2.next();

                    bindNodeData(child);
                }
            }
        }
    }

    /**
     * Each node receives the data exactly once: containers through the OooO0O0_2 overload before
     * their children are visited, leaves through their own dq; a null node ends that branch.
     */
    public static final void applyData(OooO0OO_2 node, JSONObject data) {
        if (node == null) return;

        if (node instanceof com.bytedance.adsdk.ugeno.ox.OooO0O0_2) {
            // Bind the data to the node view.

            com.bytedance.adsdk.ugeno.ox.OooO0O0_2 viewGroup = (com.bytedance.adsdk.ugeno.ox.OooO0O0_2) node;
            viewGroup.dq(data);
            // Bind the data to the node child view.
            List children = viewGroup.d();
            if (children != null && children.size() > 0) {
                Iterator iterator = children.iterator();
                while (iterator.hasNext()) {
                    OooO0OO_2 child = (OooO0OO_2) iterator.next();
                    applyData(child, data);
                }
            }
        } else {
            // Bind the data to the node view.
            node.dq(data);
        }
    }


    /**
     * Replaces any earlier options with a fresh RenderOptions with extra null, enabled true and
     * debug false; views already built keep the old object until bindAttributes or render passes
     * this one.
     */
    public final void setConfig(ViewConfig config) {
        RenderOptions renderOptions = new RenderOptions(config);
        renderOptions.extra = null;
        renderOptions.enabled = true;
        renderOptions.debug = false;

        // With no parser yet, templateData stays unset here and the next create call fills it in,
        // since renderOptions is now non-null.
        if (templateParser != null) {
            renderOptions.templateData = templateParser.templateData;
        }

        this.renderOptions = renderOptions;
    }
}
