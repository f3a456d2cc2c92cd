/*
 * Callback pair: CountDownNextConsumer calls next with each Long it receives, and
 * CountDownCompleteAction calls complete.
 */
package rx;

public interface ICountDown
{
    public void next(Long aLong);

    public void complete();
}
