package com.google.android.gms.common.api;

/**
 * Stand-in for a play-services API-call base that no served package makes public (its real name is
 * not known): it keeps the request's callback, the features it asks for and its method key.
 */
public abstract class ApiCall {
	public final Object callback;
	public final Object[] features;
	public final int methodKey;

	public ApiCall(Object callback, Object[] features, int methodKey) {
		this.callback = callback;
		this.features = features;
		this.methodKey = methodKey;
	}
}
