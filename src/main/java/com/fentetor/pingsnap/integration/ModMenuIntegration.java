/*
 * Gives Mod Menu the settings screen builder, with Mod Menu's screen passed in as its parent.
 */
package com.fentetor.pingsnap.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ClothConfigFactory::create;
    }
}
