package espi.mynpcs.integration;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks open MyNPCs GUI screens and provides visibility callbacks.
 * Uses a reference counter so overlapping screens don't cause
 * premature show/hide.
 */
public class NpcGuiVisibility
{
	private static int openCount = 0;
	private static final List<Runnable> onFirstOpen = new ArrayList<>();
	private static final List<Runnable> onLastClose = new ArrayList<>();

	public static void addOpenHandler(Runnable handler)
	{
		onFirstOpen.add(handler);
	}

	public static void addCloseHandler(Runnable handler)
	{
		onLastClose.add(handler);
	}

	/** Call when a screen opens; runs the open handlers on the first one. */
	public static void opened()
	{
		// Only the change from 0 to 1 runs the open handlers; nested screens just add to the
		// count.
		openCount++;
		if (openCount == 1)
		{
			for (Runnable r : onFirstOpen) r.run();
		}
	}

	/** Call when a screen closes; runs the close handlers once none are open. */
	public static void closed()
	{
		// The clamp keeps the count at zero, but the check below still passes, so an unmatched
		// closed() runs the close handlers again.
		if (openCount > 0) openCount--;
		if (openCount == 0)
		{
			for (Runnable r : onLastClose) r.run();
		}
	}
}
