/*
 * Gson target for a museum menu, with field names matching the JSON keys. Each SubMenu entry
 * carries its parent MenuId, its own SubMenuId and the name shown in the list.
 */
package com.ixronix.bangabandhu.model;

import java.util.List;

public class Museum {
    private List<SubMenuBean> SubMenu;

    public List<SubMenuBean> getSubMenu() {
        return SubMenu;
    }

    public static class SubMenuBean {
        private String MenuId;
        private String SubMenuId;
        private String SubMenuName;

        public String getMenuId() {
            return MenuId;
        }

        public String getSubMenuId() {
            return SubMenuId;
        }

        public String getSubMenuName() {
            return SubMenuName;
        }
    }
}
