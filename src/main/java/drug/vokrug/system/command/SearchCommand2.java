package drug.vokrug.system.command;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.dagger.Components;
import drug.vokrug.events.IEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Runs a user search. The constructor packs limit, offset and a fixed-order criteria collection.
 * The answer is parsed into users without the current user, grid avatars are preloaded, and then
 * on the UI thread the results are merged into SearchParams2 and this command is posted as an
 * event so subscribers read getResult.
 */
public class SearchCommand2 extends Command implements IEvent {

	private UserInfoFactory userFactory = UserInfoFactory.getInstance();
	private List<UserInfo> result = Collections.emptyList();
	final public SearchParams2 search;
	
	public SearchCommand2(final SearchParams2 search, final int limit, final int offset) {
		super(14);
		
		Timber.d(String.format("send command offset %d, %s", offset, search.toString()));
		
		this.search = search;
		// Limit comes before offset here, the reverse of ListCommand.
		this.addParam(new Integer[] { limit, offset });
		
		ICollection params = new CollectionWrapper();
		params.add(search.phone);
		params.add(search.nick);
		
		params.add(search.name);
		params.add(search.surName);
		
		// Sex is sent as a tri-state Boolean: true for male, false for female, null for any.
		switch (search.sex) {
			case MALE:
				params.add(true);
				break;
			case FEMALE:
				params.add(false);
				break;
			default:
				params.add(null);
		}
		
		params.add(search.city);
		params.add(search.interests);
		params.add(search.regionCode);
		params.add(search.online);
		// Age bounds are sent only when both are non-negative, clamped to 14..100. For example, 10
		// to 120 is sent as 14 and 100, and -1 for either sends two nulls.
		if(search.ageSince >= 0 && search.ageTo >= 0){
    		params.add(Math.max(search.ageSince, 14L));
    		params.add(Math.min(search.ageTo, 100L));			
		} else {
			params.add(null);
			params.add(null);
		}
		
		params.add(search.maritalStatus);
		
		// The whole criteria collection is one parameter, and the server reads it by position.
		addParam(params);
	}
	
	@Override
	protected void parseAnswer(final long cid_, final Object[] params) {
		Boolean[] stateFlags = (Boolean[]) params[0];
		// The second flag tells whether more results exist.
		boolean hasMore = stateFlags[1];
		final ICollection[] cols = (ICollection[]) params[1];
		
		result = new ArrayList<>(cols.length);
		for (ICollection c : cols) {
			UserInfo user = userFactory.getUser(c);
			if(!Components.getUserStorageComponent().isCurrentUser(user.getId()))
				result.add(user);
		}
		
		AvatarStorage avatarStorage = AvatarStorage.getInstance();
		if(avatarStorage != null){
			for(UserInfo u : result){
				avatarStorage.preloadGridAva(u);
			}
		}
		// A disposed search drops the answer and leaves its downloading flag untouched.
		ThreadingUtils.runOnUIThread(new Runnable(){
			public void run(){
				if(search.isDisposed()) return;
				
				Timber.d("add command result");
				// Until this runs, getResult returns the unfiltered list.
				result = search.filterDuplicatesAndStore(result, hasMore);
				search.setDownloading(false);
				eventBus.postUI(SearchCommand2.this);
			}
		});
	}
	
	public List<UserInfo> getResult(){
		return result;
	}
	
}
