package com.sg.brironor.pay.ctcc;

/**
 * The CTCC flavour's config: ctcc holds the pay tool alias of each pay index (0 to 25), comma
 * separated; the others are the strategy values that Pay_CTCC.getConfig hands on.
 */
public final class BuildConfig {
	public static final String ctcc = "TOOL0,TOOL1,TOOL2,TOOL3,TOOL4,TOOL5,TOOL6,TOOL7,TOOL8,TOOL9,TOOL10,TOOL11,TOOL12,"
			+ "TOOL13,TOOL14,TOOL15,TOOL16,TOOL17,TOOL18,TOOL19,TOOL20,TOOL21,TOOL22,TOOL23,TOOL24,TOOL25";
	public static final String isABCDEF = "0";
	public static final String isMMorJD = "0";
	public static final String isQianMing = "0";
	public static final String isPause = "0";
}
