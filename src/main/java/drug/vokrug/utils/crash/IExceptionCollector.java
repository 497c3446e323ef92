/*
 * Contract for sinks that record throwables plus a user id and keyed string, integer and boolean
 * values.
 */
package drug.vokrug.utils.crash;

public interface IExceptionCollector  {
	void logException(Throwable throwable);

	void setUserId(long userId);
	void setString(String key, String value);
	void setInt(String key, Integer value);
	void setBool(String key, Boolean value);
}
