package de.dravilix.bombdisarm;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.graphics.g3d.model.NodePart;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.Array;

import de.dravilix.bombdisarm.desktop.DesktopResolver;
import de.dravilix.bombdisarm.levels.MyLevel;
import de.dravilix.bombdisarm.modelinstances.generals.MyInteractionMesh;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.nio.IntBuffer;

/** Runs the game's code under the headless backend, with a GL20 mock whose shaders compile and whose textures have a handle, so that they can be freed. */
public abstract class GdxTest
{
    /**
     * Runs once when the class loads, before any test. The GL mock is set after the headless
     * application is created, so it is what Gdx.gl holds for the tests.
     */
    static
    {
        new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
        GL20 gl = mock(GL20.class);
        // Nonzero handles, so created shaders, programs and textures count as valid and can be
        // freed.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        // Writes 1 at index 0 of the status buffer (argument 2), so every shader compiles and
        // every program links.
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1))
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1))
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        // Reports 16 texture units through the buffer in argument 1.
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(1)).put(0, 16))
                .when(gl).glGetIntegerv(eq(GL20.GL_MAX_TEXTURE_IMAGE_UNITS), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
    }

    /** A started game, as the launcher starts it, with no saved settings. */
    protected static BombDisarm StartGame()
    {
        // Start from defaults, not from a save left behind.
        Gdx.files.local(BombDisarm.SETTINGS_FILE).delete();
        BombDisarm game = new BombDisarm(new DesktopResolver());
        game.create();
        return game;
    }

    /** Loads one model on its own, as MyLevel does for each of its models. */
    protected static <T extends MyModel> T LoadModel(BombDisarm game, T model)
    {
        // The model must be built with game.mGlobalAssets; finishLoading blocks until its file is
        // loaded.
        game.mGlobalAssets.load(model.GetModelName(), Model.class);
        game.mGlobalAssets.finishLoading();
        // Fresh lists and a fresh environment, so the model joins no level.
        model.Load(new Array<ModelInstance>(), new Array<Model>(), new Environment());
        return model;
    }

    /** A mesh of a loaded model, found by its mesh part id as CreateInteractionMeshs finds it. */
    protected static MyInteractionMesh Mesh(MyModel model, String id)
    {
        for (Node node : model.mInstance.nodes)
        {
            for (NodePart part : node.parts)
            {
                if (part.meshPart.id.equalsIgnoreCase(id))
                {
                    // An empty bounding box: the mesh serves Action and touch calls, not picking
                    // by ray.
                    return new MyInteractionMesh(id, new BoundingBox(), part.material);
                }
            }
        }
        throw new AssertionError("no mesh part " + id + " in " + model.GetModelName());
    }

    /** A private field of the game's code, read as a player would read it off the model. */
    @SuppressWarnings("unchecked")
    protected static <T> T Field(Object owner, String name)
    {
        // getDeclaredField sees one class only, so the search walks up, e.g. to a MyModel field
        // from MyModelWirecut.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
        {
            try
            {
                java.lang.reflect.Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            }
            catch (NoSuchFieldException e)
            {
                // look in the super class
            }
            catch (IllegalAccessException e)
            {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Loads a level as GameScreen does: its assets, then its models, until it reports 100 percent. */
    protected static void LoadLevel(MyLevel level)
    {
        level.StartLoading();
        // A load stuck below 100 fails after 60 s instead of hanging the run.
        long end = System.currentTimeMillis() + 60000L;
        while (level.LoadingFinished() < 100)
        {
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("level " + level.mNumber + " did not finish loading");
            }
        }
    }
}
