package com.quameza.app.bean;

/**
 * Fix rules of the permission-fix module.
 */
public class RulesBean {

    /** One rule: the permission type it fixes. */
    public static class RuleItemsBean {
        public String type;

        public RuleItemsBean(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
