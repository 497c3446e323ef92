package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;

import drug.vokrug.objects.system.IListItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Base for paged list requests. Offset and limit are sent as the first parameter; each row of the
 * answer table at params[1] goes through getOneLII and the list goes to the callback. Here answers
 * arrive through an ICommandListener, so parseAnswer is not called.
 */
public abstract class ListCommand extends Command {

	protected ListCommand(int cid, int offset, int limit) {
		super(cid);
		addParam(new Integer[] { offset, limit });
	}
	
	protected abstract IListItemInfo getOneLII(final ICollection col);
	
	@Override
	public void send() {
		sendForLIIs(null);
	}

	public void sendForLIIs(@Nullable final IListCommandReceived onReceived) {
		// A plain ICommandListener gets no server errors from Command's adapter, so onReceived
		// never hears of them.
		send(new ICommandListener() {
			
			@Override
			public void timeout() {
				if (null != onReceived) {
					onReceived.timeout();
				}
			}
			
			@Override
			public void commandReceived(Long cid, Object[] params) {
				List<IListItemInfo> liis = getLIIs(cid, params);
				// This class's getLIIs never returns null; the check matters only for overrides.
				if (null != liis) {
					if (null != onReceived) {
						onReceived.received(liis, params);							
					}
				}
			}
			
		});
	}
	
	protected List<IListItemInfo> getLIIs(final long cid, final Object[] params) {
		List<IListItemInfo> liis = new ArrayList<>();
		
		ICollection[] table = (ICollection[])params[1];
		for (ICollection row : table) {
			liis.add(getOneLII(row));
		}
		
		return liis;
	}
	
	public interface IListCommandReceived {
		public void received(final List<IListItemInfo> liis, final Object[] params);
		
		public void timeout();
	}
}
