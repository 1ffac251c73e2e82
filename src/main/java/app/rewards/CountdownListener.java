/*
 * Receives each tick's remaining percentage and time text from ExpiryCountdown, and then its
 * completion.
 */
package app.rewards;

public interface CountdownListener {
	void onFinished();
	
	void onProgress(int percent, String formattedTime);
}
