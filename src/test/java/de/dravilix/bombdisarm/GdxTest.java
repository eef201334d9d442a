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

import de.dravilix.bombdisarm.desktop.DesktopResolver;
import de.dravilix.bombdisarm.levels.MyLevel;

import java.nio.IntBuffer;

/** Runs the game's code under the headless backend, with a GL20 mock whose shaders compile. */
public abstract class GdxTest
{
    static
    {
        new HeadlessApplication(new ApplicationAdapter() {}, new HeadlessApplicationConfiguration());
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1))
                .when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1))
                .when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
    }

    /** A started game, as the launcher starts it, with no saved settings. */
    protected static BombDisarm StartGame()
    {
        Gdx.files.local(BombDisarm.SETTINGS_FILE).delete();
        BombDisarm game = new BombDisarm(new DesktopResolver());
        game.create();
        return game;
    }

    /** Loads a level as GameScreen does: its assets, then its models, until it reports 100 percent. */
    protected static void LoadLevel(MyLevel level)
    {
        level.StartLoading();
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
