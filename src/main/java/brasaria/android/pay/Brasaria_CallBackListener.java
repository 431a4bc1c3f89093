package brasaria.android.pay;

/**
 * Implemented by the game and handed in to Brasaria_Entry.Brasaria_Init.
 */
public interface Brasaria_CallBackListener {

	/**
	 * Reached only through a channel; Brasaria_Init itself never calls it.
	 */
	void Brasaria_InitSuccess();

	void Brasaria_ExitGame();

	void Brasaria_PaymentSuccess();

	/** 102 failed, 103 cancelled, -4 bad pay code. */
	void Brasaria_PaymentFail(int code);
}
