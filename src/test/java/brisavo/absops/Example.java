/*
 * Checks that the mods.toml resource declares a modId equal to the @Mod value on the generated
 * entrypoint, then creates that entrypoint by reflection. main runs this check, then builds a
 * nested compound of typed values, prints it three ways and round-trips it through the JSON codec.
 */
package brisavo.absops;

import brisavo.absops.convert.GenericOps;
import brisavo.absops.convert.GenericUtils;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import net.minecraftforge.fml.common.Mod;

import org.eldevex.generated.abstract_operations_omogV.Entrypoint_abstract_operations;

// The start: does Forge's part in loading the mod, then uses the library as a mod that depends on it would.
public class Example {

    public static Object load() throws Exception {
        String toml;

        try (var in = Example.class.getResourceAsStream("/META-INF/mods.toml")) {
            toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }

        // Group 1 is the text between the quotes of the first modId assignment, so modId = "x"
        // gives x.
        var modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        var mod = Entrypoint_abstract_operations.class.getAnnotation(Mod.class);

        // find() has to run before group(1), and the order of the || tests keeps group(1) from
        // being read after a failed match.
        if (!modId.find() || mod == null || !mod.value().equals(modId.group(1)))
            throw new IllegalStateException("no @Mod names the modId that mods.toml declares");

        var entrypoint = Entrypoint_abstract_operations.class.getConstructor().newInstance();
        System.out.println("loaded mod " + mod.value());
        return entrypoint;
    }

    public static void main(String[] args) throws Exception {
        load();

        var inner = new GenericCompound();
        inner.put("pi", new GenericDouble(3.14));

        var compound = new GenericCompound();
        compound.put("byte", new GenericByte((byte) 5));
        compound.put("flag", new GenericBoolean(true));
        compound.put("name", new GenericString("absops"));
        compound.put("ints", GenericList.from(new int[] {1, 2, 3}));
        compound.put("inner", inner);

        System.out.println("json: " + compound.json());
        System.out.println("nbt:  " + compound.nbt());
        System.out.println("text: " + compound);

        var ops = GenericOps.INSTANCE;
        // The JSON codec writes typed numbers as suffixed strings, so byte 5 comes out as "5b", as
        // the tests show.
        var patched = GenericUtils.JSON.encode(compound, ops, ops.empty()).result().orElseThrow();
        System.out.println("JSON-patched: " + patched);
        // Decoding parses those suffixed strings back into typed values, and getFirst drops the
        // leftover input.
        System.out.println("read back:    " + GenericUtils.JSON.decode(ops, patched).result().orElseThrow().getFirst());
    }
}
