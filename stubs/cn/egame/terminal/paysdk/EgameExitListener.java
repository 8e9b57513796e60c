/* Stand-in for China Telecom's Egame pay SDK (a billing service): see EgamePay. */
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
