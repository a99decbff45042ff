/*
 * Forge loads this empty class as the entry point of the mod with id abstract_operations.
 */
package org.eldevex.generated.abstract_operations_omogV;

import net.minecraftforge.fml.common.Mod;

@Mod("abstract_operations")
public class Entrypoint_abstract_operations {}
