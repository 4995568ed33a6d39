/*
 * Bridges overridable accessibility hooks to the platform AccessibilityNodeProvider. The
 * no-argument constructor builds Api19Impl from SDK 19, Api16Impl on 16 to 18, and null below 16.
 * That object calls back into createNode, findNodesByText, performNodeAction and findFocusedNode,
 * unwrapping each returned NodeInfoCompat. The defaults return null or false, so without subclass
 * overrides the provider reports no nodes and handles no actions. The other constructor wraps a
 * provider object given by the caller.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public class NodeProviderCompat {
    public final Object provider;

    public NodeProviderCompat() {
        // Api19Impl adds findFocus, which the platform provider only offers from SDK 19, so older
        // versions get Api16Impl.
        if (Build.VERSION.SDK_INT >= 19) {
            this.provider = new Api19Impl(this);
        } else if (Build.VERSION.SDK_INT >= 16) {
            this.provider = new Api16Impl(this);
        } else {
            this.provider = null;
        }
    }

    public Object getProvider() {
        return this.provider;
    }

    public NodeProviderCompat(Object provider) {
        this.provider = provider;
    }

    public NodeInfoCompat createNode(int id) {
        return null;
    }

    public List<NodeInfoCompat> findNodesByText(String text, int id) {
        return null;
    }

    public boolean performNodeAction(int id, int action, Bundle arguments) {
        return false;
    }

    public NodeInfoCompat findFocusedNode(int focus) {
        return null;
    }

    public static class Api16Impl extends AccessibilityNodeProvider {
        public final NodeProviderCompat helper;

        public Api16Impl(NodeProviderCompat compat) {
            this.helper = compat;
        }

        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
            NodeInfoCompat node = this.helper.createNode(id);
            // A null node from createNode means there is no node for that id, and null goes back
            // to the platform.
            if (node == null) {
                return null;
            }
            return node.unwrap();
        }

        @Override
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int id) {
            // A null list from the hook is passed on as null; otherwise each node is unwrapped, in
            // the same order, into a new list.
            List<NodeInfoCompat> nodesByText = this.helper.findNodesByText(text, id);
            if (nodesByText == null) {
                return null;
            }
            List<AccessibilityNodeInfo> arrayList = new ArrayList<>();
            int size = nodesByText.size();
            for (int index = 0; index < size; index++) {
                arrayList.add(nodesByText.get(index).unwrap());
            }
            return arrayList;
        }

        @Override
        public boolean performAction(int id, int action, Bundle arguments) {
            return this.helper.performNodeAction(id, action, arguments);
        }
    }

    public static class Api19Impl extends Api16Impl {
        public Api19Impl(NodeProviderCompat compat) {
            super(compat);
        }

        @Override
        public AccessibilityNodeInfo findFocus(int focus) {
            NodeInfoCompat node = this.helper.findFocusedNode(focus);
            if (node == null) {
                return null;
            }
            return node.unwrap();
        }
    }
}
