// Stand-in for a Cobblemon ability template, and the entry of a species' ability pool that holds one.
package com.cobblemon.mod.common.api.abilities;

public class AbilityTemplate {
    private final String name;

    public AbilityTemplate(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class PotentialAbility {
        private final AbilityTemplate template;

        public PotentialAbility(AbilityTemplate template) {
            this.template = template;
        }

        public AbilityTemplate getTemplate() {
            return template;
        }
    }
}
