/*
 * Holds a model's position and rotation. Every Set call stores fresh copies, so later changes to
 * the vectors passed in, or to a source alignment, do not carry over.
 */
package de.dravilix.bombdisarm.modelinstances.generals;

import com.badlogic.gdx.math.Vector3;

public class MyModelAlignment
{
	public Vector3 mPosition = null;
	public Vector3 mRotation = null;

	public MyModelAlignment(Vector3 xPosition, Vector3 xRotation)
	{
		Set(xPosition, xRotation);
	}

	public void Set(Vector3 xPosition, Vector3 xRotation)
	{
		mPosition = new Vector3(xPosition);
		mRotation = new Vector3(xRotation);
	}

	public void Set(MyModelAlignment xAlignment)
	{
		Set(xAlignment.mPosition, xAlignment.mRotation);
	}
}
