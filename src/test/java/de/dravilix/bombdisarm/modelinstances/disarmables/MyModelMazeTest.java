/*
 * Checks the maze module: an 8 by 8 grid of LED materials shows a dot and a goal, and four buttons
 * move the dot through one of four wall layouts read from the class's mMaze field. Walk builds a
 * breadth-first map of moves toward the goal, then drives the dot along it, and at each cell first
 * presses every button that faces an inner wall, expecting a mistake each time. The cases check
 * which layout the bomb's vocals, flash mode and analogue addon select by walking that layout and
 * requiring a solve at the goal.
 */
package de.dravilix.bombdisarm.modelinstances.disarmables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.math.Vector3;

import de.dravilix.bombdisarm.BombDisarm;
import de.dravilix.bombdisarm.GdxTest;
import de.dravilix.bombdisarm.data.GameProps;
import de.dravilix.bombdisarm.modelinstances.addons.MyModelAddonAnalogue;
import de.dravilix.bombdisarm.modelinstances.generals.MyModel;

import java.util.ArrayDeque;
import java.util.Arrays;

import org.junit.Test;

public class MyModelMazeTest extends GdxTest
{
    /** The buttons that move the dot up, right, down and left; a wall that way is bit 1, 2, 4 or 8 of a cell. */
    private static final String[] BUTTONS = {"Top_part1", "Right_part1", "Bottom_part1", "Left_part1"};
    /**
     * DX and DY give the step of direction d on the x and y axes; y grows downward, so up is -1.
     */
    private static final int[] DX = {0, 1, 0, -1};
    private static final int[] DY = {-1, 0, 1, 0};

    private static GameProps Props(int vocals, int flashMode)
    {
        GameProps props = new GameProps();
        props.mNrVocals = vocals;
        props.mFlashMode = flashMode;
        return props;
    }

    private static MyModelMaze NewMaze(BombDisarm game, GameProps props)
    {
        return LoadModel(game, new MyModelMaze(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
    }

    /** The cell {x, y} whose LED shows the region of module_maze/led.atlas: 1 the dot, 2 the goal. */
    private static int[] Shown(MyModelMaze maze, int region)
    {
        // The atlas is loaded on each call; a cell matches when its diffuse texture offsets equal
        // the region's U and V, and the first match in x then y order is returned.
        AtlasRegion led = new TextureAtlas(Gdx.files.internal("module_maze/led.atlas")).getRegions().get(region);
        for (int x = 0; x < 8; x++)
        {
            for (int y = 0; y < 8; y++)
            {
                TextureAttribute cell = maze.mInstance.getMaterial("M_" + x + "_" + y).get(TextureAttribute.class, TextureAttribute.Diffuse);
                if (cell.offsetU == led.getU() && cell.offsetV == led.getV())
                {
                    return new int[] {x, y};
                }
            }
        }
        throw new AssertionError("no LED shows region " + region);
    }

    private static boolean Inside(int x, int y)
    {
        return x >= 0 && x < 8 && y >= 0 && y < 8;
    }

    /**
     * Walks the dot the shortest way to the goal through the paper's maze (walls[y][x]), pressing into each wall
     * of a cell before leaving it; answers how many walls were pressed.
     */
    private static int Walk(MyModelMaze maze, GameProps props, int[][] walls)
    {
        int[] goal = Shown(maze, 2);
        // toGoal[y][x] holds the direction to move from that cell toward the goal, or -1 while the
        // search has not reached it.
        int[][] toGoal = new int[8][8];
        for (int[] row : toGoal)
        {
            Arrays.fill(row, -1);
        }
        ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
        queue.add(goal);
        while (!queue.isEmpty())
        {
            int[] cell = queue.poll();
            for (int d = 0; d < 4; d++)
            {
                int x = cell[0] + DX[d];
                int y = cell[1] + DY[d];
                // Example: from the goal at (3,3), d 1 looks at (4,3); back is 3, left, so (4,3)
                // is reached only if bit 8 of its walls is clear, and its entry becomes 3.
                int back = (d + 2) % 4;
                if (Inside(x, y) && toGoal[y][x] < 0 && (walls[y][x] & (1 << back)) == 0)
                {
                    toGoal[y][x] = back;
                    queue.add(new int[] {x, y});
                }
            }
        }

        int[] dot = Shown(maze, 1);
        int x = dot[0];
        int y = dot[1];
        int pressed = 0;
        while (true)
        {
            for (int d = 0; d < 4; d++)
            {
                // Walls on the grid's border are never pressed, since Inside skips a direction
                // that leads off the grid.
                if ((walls[y][x] & (1 << d)) != 0 && Inside(x + DX[d], y + DY[d]))
                {
                    assertEquals("a wall is a mistake", MyModel.ACTION_ERROR, maze.Action(Mesh(maze, BUTTONS[d]), props));
                    pressed++;
                }
            }
            // The dot must be reachable and not already on the goal, since each visited cell needs
            // a stored direction.
            int d = toGoal[y][x];
            x += DX[d];
            y += DY[d];
            int answer = maze.Action(Mesh(maze, BUTTONS[d]), props);
            // Only the move onto the goal reports a solve; every earlier move must be ignored.
            if (x == goal[0] && y == goal[1])
            {
                assertEquals(MyModel.ACTION_SOLVED, answer);
                return pressed;
            }
            assertEquals(MyModel.ACTION_IGNORE, answer);
        }
    }

    /** The paper's four mazes, [maze][y][x]: the paper is a picture, so they are read from the class. */
    private static int[][] Paper(MyModelMaze maze, int index)
    {
        int[][][] mazes = Field(maze, "mMaze");
        return mazes[index];
    }

    private static void AssertMazeSolves(BombDisarm game, GameProps props, int index)
    {
        MyModelMaze maze = NewMaze(game, props);
        Walk(maze, props, Paper(maze, index));
        assertTrue("maze " + index, maze.IsSolved());
    }

    @Test
    public void TheWayThroughTheMazeSolvesItAndAWallIsAMistake()
    {
        BombDisarm game = StartGame();
        GameProps props = Props(2, 1);
        MyModelMaze maze = NewMaze(game, props);
        int[] dot = Shown(maze, 1);
        int[] goal = Shown(maze, 2);
        // Dot and goal must lie in opposite quadrants: in different halves on x and on y.
        assertTrue("the goal lies in the other half both ways", (dot[0] < 4) != (goal[0] < 4) && (dot[1] < 4) != (goal[1] < 4));

        // A positive count shows the path passed at least one inner wall, so the mistake check
        // actually ran.
        assertTrue("flash mode 1 picks the second maze; its walls were pressed", Walk(maze, props, Paper(maze, 1)) > 0);
        assertTrue(maze.IsSolved());
        assertEquals("a solved maze ignores the buttons", MyModel.ACTION_IGNORE, maze.Action(Mesh(maze, BUTTONS[0]), props));
    }

    @Test
    public void TheMazeFollowsTheFirstRuleLineTheBombMeets()
    {
        BombDisarm game = StartGame();
        // Three vocals with flash mode 1 must pick maze 0, where two vocals with flash mode 1
        // picked maze 1 in the other case.
        AssertMazeSolves(game, Props(3, 1), 0);

        GameProps props = Props(2, 0);
        // Analogue addons are loaded until one writes EMV_ELECTRIC into props; with two vocals and
        // flash mode 0 that state must pick maze 2.
        do
        {
            LoadModel(game, new MyModelAddonAnalogue(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while (props.mEmvMode != GameProps.EMV_ELECTRIC);
        AssertMazeSolves(game, props, 2);

        props = Props(2, 0);
        do
        {
            LoadModel(game, new MyModelAddonAnalogue(game.mGlobalAssets, props, game.mSettings, new Vector3(), new Vector3()));
        }
        while (props.mEmvMode == GameProps.EMV_ELECTRIC);
        // Any other EMV mode with the same vocals and flash mode must pick maze 3.
        AssertMazeSolves(game, props, 3);
    }
}
