/*
 * Checks every level class and MyLevel's alignment helper. Each level class is found by name and
 * built by reflection, with the game as its only constructor argument. Each level must construct
 * with both camera locations and more than two models, load fully through LoadLevel, and leave
 * every TextureAtlas field of its models empty after Free. The alignment tests pass in four places
 * on the z axis at 1 to 4, each with its own rotation, and check which places come back and in
 * what order.
 */
package de.dravilix.bombdisarm.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;
import de.dravilix.bombdisarm.modelinstances.generals.MyModelAlignment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MyLevelTest extends GdxTest
{
    /**
     * Levels whose class names end in a name instead of a number. They are checked together with
     * the numbered ones.
     */
    private static final String[] NAMED = {"Dynamite_Small", "Nuclear_Large", "Plastic_Large", "Plastic_Small", "Semtex_Huge"};

    static List<String> LevelClassNames()
    {
        List<String> names = new ArrayList<String>();
        // Numbered levels 1 to 64, padded to three digits: 7 gives MyLevel__007. Locale.ROOT keeps
        // the digits ASCII whatever the default locale is.
        for (int number = 1; number <= 64; number++)
        {
            names.add(String.format(Locale.ROOT, "de.dravilix.bombdisarm.levels.MyLevel__%03d", number));
        }
        for (String name : NAMED)
        {
            names.add("de.dravilix.bombdisarm.levels.MyLevel__" + name);
        }
        return names;
    }

    static MyLevel NewLevel(BombDisarm game, String className) throws Exception
    {
        // Each level class needs a public constructor that takes exactly a BombDisarm; otherwise
        // getConstructor throws and the test fails.
        return (MyLevel) Class.forName(className).getConstructor(BombDisarm.class).newInstance(game);
    }

    @Test
    public void EveryLevelConstructs() throws Exception
    {
        // One started game is shared by all the levels in the loop.
        BombDisarm game = StartGame();
        for (String name : LevelClassNames())
        {
            MyLevel level = NewLevel(game, name);
            assertTrue(name, level.mMyModels.size > 2);
            assertTrue(name, level.mCameraLocationNormal != null && level.mCameraLocationZoom != null);
        }
    }

    @Test
    public void EveryLevelLoadsAndFreesTheAtlasesOfItsModels() throws Exception
    {
        BombDisarm game = StartGame();
        for (String name : LevelClassNames())
        {
            MyLevel level = NewLevel(game, name);
            LoadLevel(level);
            // A fully loaded level has finished init for every model and holds as many instances
            // as models.
            assertEquals(name, level.mMyModels.size, level.GetInitFinishedCount());
            assertEquals(name, level.mMyModels.size, level.mInstances.size);

            // Free has to dispose the atlases of every model. AssertAtlasesFreed checks each atlas
            // field one by one.
            level.Free();
            for (MyModel model : level.mMyModels)
            {
                AssertAtlasesFreed(name, model);
            }
        }
    }

    private static void AssertAtlasesFreed(String level, MyModel model)
    {
        // Walks from the model's own class up to MyModel but stops before it, so atlas fields
        // declared in MyModel itself are not checked.
        for (Class<?> c = model.getClass(); c != MyModel.class; c = c.getSuperclass())
        {
            for (java.lang.reflect.Field field : c.getDeclaredFields())
            {
                if (field.getType() == TextureAtlas.class)
                {
                    TextureAtlas atlas = Field(model, field.getName());
                    // A disposed atlas is recognised by holding no textures.
                    assertEquals(level + " " + c.getSimpleName() + "." + field.getName(), 0, atlas.getTextures().size);
                }
            }
        }
    }

    @Test
    public void LoadingReportsDoneOnlyOnceTheLevelHasFinished() throws Exception
    {
        MyLevel level = NewLevel(StartGame(), LevelClassNames().get(0));
        LoadLevel(level);
        // LoadLevel only waits for the percentage to reach 100. Reading the private flag by
        // reflection ties that percentage to the level's own finished state.
        assertTrue("a level that reports 100 percent has finished loading", (Boolean) Field(level, "mLoadingFinished"));
    }

    /**
     * The z coordinate 1 to 4 names each place, so a place's index is z minus 1.
     */
    private static final Vector3[] POSITIONS = {new Vector3(0, 0, 1), new Vector3(0, 0, 2), new Vector3(0, 0, 3), new Vector3(0, 0, 4)};
    private static final Vector3[] ROTATIONS = {new Vector3(0, 0, 0), new Vector3(0, 90, 0), new Vector3(0, 180, 0), new Vector3(0, -90, 0)};

    @Test
    public void AlignmentsTakeOnlyTheEnabledPlaces()
    {
        // Both trailing flags are false. With place 1 disabled, the enabled places 0, 2 and 3 come
        // back in order, so align[2] carries the rotation of place 3.
        MyModelAlignment[] align = MyLevel.GenerateModelAlignments(POSITIONS, ROTATIONS, new boolean[] {true, false, true, true}, false, false);
        assertEquals(3, align.length);
        assertEquals(POSITIONS[0], align[0].mPosition);
        assertEquals(POSITIONS[2], align[1].mPosition);
        assertEquals(ROTATIONS[3], align[2].mRotation);
    }

    @Test
    public void ShuffledAlignmentsKeepTheFirstPlaceWhenAsked()
    {
        // Fifty runs, because the order is random and a single run could pass by chance.
        for (int run = 0; run < 50; run++)
        {
            MyModelAlignment[] align = MyLevel.GenerateModelAlignments(POSITIONS, ROTATIONS, new boolean[] {true, true, true, true}, true, true);
            assertEquals(POSITIONS[0], align[0].mPosition);
            assertEquals(ROTATIONS[0], align[0].mRotation);
            Set<Float> places = new HashSet<Float>();
            for (MyModelAlignment a : align)
            {
                places.add(a.mPosition.z);
                // Place z keeps ROTATIONS[z - 1]; for example z 3 pairs with 180 degrees about y.
                // Positions and rotations therefore move together when shuffled.
                assertEquals("a place keeps its rotation", ROTATIONS[(int) a.mPosition.z - 1], a.mRotation);
            }
            // Four distinct z values mean no place was lost or repeated.
            assertEquals(4, places.size());
        }
    }
}
