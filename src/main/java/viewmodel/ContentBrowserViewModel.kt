/*
 * Holds UI state for a TV-style content browser and drives it through RxJava subjects that feed
 * Android LiveData. UI calls such as selectItemNav, selectItem and emitPosition push events into
 * PublishSubjects. The pipelines built once in init debounce or throttle these events, switch to
 * the main thread and write the private MutableLiveData fields, whose read-only LiveData views the
 * screens observe. Navigation passes through two stages: navSubject updates currentNav and
 * re-emits the page type into typeSubject, where one filtered stream per page type sets navItem.
 * The other methods are plain setters, or they wrap an item list in one titled HomeContentGroup,
 * and every subscription lives in one CompositeDisposable that onCleared releases.
 */
package viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonElement
import com.zalnotec.androidx.videoplayer.models.BaseModel
import com.zalnotec.androidx.videoplayer.models.HomeContentGroup
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.models.mode_code.Show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.common.HomeContentType
import app.common.PageType
import java.util.concurrent.TimeUnit

/**
 * Scoped to a ViewModelStore owner, so this state survives configuration changes until onCleared
 * runs.
 */
class ContentBrowserViewModel : ViewModel() {
    // --- Fields ---
    var selectedIndex = 0
    /**
     * selectedIndex and currentIndex take the values given to selectTab and selectMovie at once,
     * while the matching LiveData is only posted, so code can read the index before observers hear
     * of it.
     */
    var currentIndex = 0

    var stateName = "ContentBrowserViewModel"


    private val pageSize = 11
    /**
     * Holds every subscription the bind methods make; disposing it in onCleared stops pending
     * debounced or delayed writes.
     */
    private val disposables = CompositeDisposable()
    /**
     * typeSubject carries page type strings from bindNavigation and emitCurrentType into the
     * per-page streams of bindStreams. A PublishSubject replays nothing, so values sent before a
     * subscriber exists are lost; init subscribes every pipeline straight away.
     */
    private val typeSubject = PublishSubject.create<String>()
    private val itemSubject = PublishSubject.create<Any>()
    /**
     * visibilitySubject and refreshSubject are fed only by selectItem. Their Boolean payload is
     * ignored, and each event just starts the menu or full-screen timers in bindPlayback.
     */
    private val visibilitySubject = PublishSubject.create<Boolean>()
    private val refreshSubject = PublishSubject.create<Boolean>()
    private val navSubject = PublishSubject.create<PageType>()
    private val positionSubject = PublishSubject.create<Pair<Int, Int>>()
    private val searchSubject = PublishSubject.create<String>()
    var searchText: String = ""

    // --- Backing LiveData ---
    private val _selectedShow = MutableLiveData<Show>()
    private val _currentItem = MutableLiveData<Any>()
    private val _selectedNav = MutableLiveData<Any>()
    private val _selectedCategory = MutableLiveData<HomeContentType>()
    private val _currentNav = MutableLiveData<PageType>()
    /**
     * _itemSelection and _searchVisible are exposed as mutable, so callers outside the class may
     * write them directly; bindNavigation resets _searchVisible to false on each navigation.
     */
    val _itemSelection = MutableLiveData<Any>()
    private val _isLoading = MutableLiveData<Boolean>()
    private val _showEmptyState = MutableLiveData<Boolean>()
    private val _showRetry = MutableLiveData<Boolean>()
    private val _menuVisible = MutableLiveData<Boolean>()
    private val _fullScreen = MutableLiveData<Boolean>()
    private val _currentPosition = MutableLiveData<Pair<Int, Int>>()
    private val _selectedPosition = MutableLiveData<Int>()
    private val _isSearching = MutableLiveData<Boolean>()
    private val _isPlaying = MutableLiveData<Boolean>()
    private val _controlsVisible = MutableLiveData<Boolean>()
    private val _pageIndex = MutableLiveData<Int>()
    private val _showsList = MutableLiveData<List<Show>>()
    private val _showCount = MutableLiveData<Int>()
    private val _jsonData = MutableLiveData<JsonElement>()
    private val _relatedShows = MutableLiveData<List<Show>>()
    var _selectedTypeIndex = -1
    private val _tabIndex = MutableLiveData<Int>()
    private val _movieIndex = MutableLiveData<Int>()
    private val _canGoBack = MutableLiveData<Boolean>()
    private val _isBusy = MutableLiveData<Boolean>()
    val _searchVisible = MutableLiveData<Boolean>()
    private val _isRefreshing = MutableLiveData<Boolean>()
    private val _isSwipeEnabled = MutableLiveData<Boolean>()
    private val _isMuted = MutableLiveData<Boolean>()
    private val _isDialogShown = MutableLiveData<Boolean>()
    private val _lastPosition = MutableLiveData<Int>()
    private val _itemCount = MutableLiveData<Int>()
    private val _selectedSeason = MutableLiveData<Int>()
    private val _isFavorite = MutableLiveData<Boolean>()
    private val _gridItems = MutableLiveData<List<Any>>()
    private val _listItems = MutableLiveData<List<Any>>()
    private val _launchDone = MutableLiveData<Boolean>()
    var _lastTab = -1
    private val _navItem = MutableLiveData<PageType>()
    private val _homeContent = MutableLiveData<List<HomeContentGroup>>()
    private val _homePosition = MutableLiveData<Int>()
    private val _homeScroll = MutableLiveData<Int>()
    private val _homeLoading = MutableLiveData<Boolean>()
    private val _featuredContent = MutableLiveData<List<HomeContentGroup>>()
    private val _menuContent = MutableLiveData<List<HomeContentGroup>>()
    private val _channelContent = MutableLiveData<List<HomeContentGroup>>()
    private val _vodContent = MutableLiveData<List<HomeContentGroup>>()
    private val _seriesContent = MutableLiveData<List<HomeContentGroup>>()
    private val _categoryContent = MutableLiveData<List<HomeContentGroup>>()
    private val _isMenuReady = MutableLiveData<Boolean>()
    private val _isNavReady = MutableLiveData<Boolean>()
    private val _playerReady = MutableLiveData<Boolean>()
    private val _homeReady = MutableLiveData<Boolean>()
    private val _channels = MutableLiveData<List<HomeContentGroup>>()
    private val _shows = MutableLiveData<List<HomeContentGroup>>()

    /**
     * Read-only views of the backing fields. Observers see a value only after setValue on the main
     * thread, or after a postValue has been dispatched to it.
     */
    val selectedShow: LiveData<Show> = _selectedShow
    val currentItem: LiveData<Any> = _currentItem
    val currentNav: LiveData<PageType> = _currentNav
    val selectedCategory: LiveData<HomeContentType> = _selectedCategory
    val itemSelection: LiveData<Any> = _itemSelection
    val isLoading: LiveData<Boolean> = _isLoading
    val showEmptyState: LiveData<Boolean> = _showEmptyState
    val showRetry: LiveData<Boolean> = _showRetry
    val menuVisible: LiveData<Boolean> = _menuVisible
    val fullScreen: LiveData<Boolean> = _fullScreen
    val currentPosition: LiveData<Pair<Int, Int>> = _currentPosition
    val selectedPosition: LiveData<Int> = _selectedPosition
    val isSearching: LiveData<Boolean> = _isSearching
    val isPlaying: LiveData<Boolean> = _isPlaying
    val controlsVisible: LiveData<Boolean> = _controlsVisible
    val pageIndex: LiveData<Int> = _pageIndex
    val showsList: LiveData<List<Show>> = _showsList
    val showCount: LiveData<Int> = _showCount
    val jsonData: LiveData<JsonElement> = _jsonData
    val relatedShows: LiveData<List<Show>> = _relatedShows
    val tabIndex: LiveData<Int> = _tabIndex
    val movieIndex: LiveData<Int> = _movieIndex
    val canGoBack: LiveData<Boolean> = _canGoBack
    val isBusy: LiveData<Boolean> = _isBusy
    val searchVisible: LiveData<Boolean> = _searchVisible
    val isRefreshing: LiveData<Boolean> = _isRefreshing
    val isSwipeEnabled: LiveData<Boolean> = _isSwipeEnabled
    val isMuted: LiveData<Boolean> = _isMuted
    val isDialogShown: LiveData<Boolean> = _isDialogShown
    val lastPosition: LiveData<Int> = _lastPosition
    val itemCount: LiveData<Int> = _itemCount
    val selectedSeason: LiveData<Int> = _selectedSeason
    val isFavorite: LiveData<Boolean> = _isFavorite
    val gridItems: LiveData<List<Any>> = _gridItems
    val listItems: LiveData<List<Any>> = _listItems
    val launchDone: LiveData<Boolean> = _launchDone
    val navItem: LiveData<PageType> = _navItem
    val homeContent: LiveData<List<HomeContentGroup>> = _homeContent
    /**
     * homeIndex exposes _homePosition, which only setHomePosition writes.
     */
    val homeIndex: LiveData<Int> = _homePosition
    val homeScroll: LiveData<Int> = _homeScroll
    val homeLoading: LiveData<Boolean> = _homeLoading
    val featuredContent: LiveData<List<HomeContentGroup>> = _featuredContent
    val menuContent: LiveData<List<HomeContentGroup>> = _menuContent
    val channelContent: LiveData<List<HomeContentGroup>> = _channelContent
    val vodContent: LiveData<List<HomeContentGroup>> = _vodContent
    val seriesContent: LiveData<List<HomeContentGroup>> = _seriesContent
    val categoryContent: LiveData<List<HomeContentGroup>> = _categoryContent
    val isMenuReady: LiveData<Boolean> = _isMenuReady
    val navReady: LiveData<Boolean> = _isNavReady
    val playerReady: LiveData<Boolean> = _playerReady
    val homeReady: LiveData<Boolean> = _homeReady
    val channels: LiveData<List<HomeContentGroup>> = _channels
    val shows: LiveData<List<HomeContentGroup>> = _shows

    /**
     * The initial values use postValue, so they arrive on the main thread later, and until then
     * these LiveData hold null, which matters to the checks in markLoadingIfIdle and
     * setMenuVisible. Each bind method is called here once.
     */
    init {
        _currentNav.postValue(PageType.HOME)
        _isLoading.postValue(false)
        _menuVisible.postValue(false)
        bindPlayback()
        bindNavigation()
        bindStreams()

    }

    // --- Public state setters ---
    fun setIsPlaying(playing: Boolean) {
        _isPlaying.value = playing
    }

    fun stopLoading() {
        _isLoading.postValue(false)
    }

    fun markNavReady() {
        _isNavReady.value = true
    }

    // --- Navigation actions ---
    fun selectItemNav(itemNav: PageType) {
        // stopLoading posts false at once, but the navigation change waits out the 400 ms debounce
        // in bindNavigation. _selectedNav is set immediately and has no public LiveData view.
        Log.e(TAG,"selectItemNav: called: "+itemNav.type)
        stopLoading()
        navSubject.onNext(itemNav)
        _selectedNav.value = itemNav
    }

    fun postGridItems(tempGrid: List<Any>) {
        // An empty list is ignored, so the previous grid stays instead of being cleared.
        if (tempGrid.isNotEmpty()) _gridItems.value = tempGrid
    }

    fun setRefreshing(b: Boolean) {
        _isRefreshing.value = b
    }

    fun markBusy() {
        _isBusy.value = true
    }

    /**
     * categoryName is not used. The list replaces _categoryContent as is, and postVodCategory,
     * postChannelSection and postSeriesSectionAlt also overwrite that field, so the last caller
     * wins.
     */
    fun postCategoryGroups(menuList: ArrayList<HomeContentGroup>, categoryName: String = "") {
        _categoryContent.value=menuList
    }

    fun setFavorite(b: Boolean) {
        _isFavorite.value = b
    }

    fun postMenuItems(menuList: ArrayList<MenuModel>) {
        _menuContent.value = listOf(HomeContentGroup(HomeContentType.MENU, "Favorite Menus", menuList))
    }

    fun markEmpty() {
        _showEmptyState.value = true
    }

    fun setSelectedSeason(season: Int?) {
        _selectedSeason.value = season
    }

    fun setFullScreen(e: Boolean) {
        if (_fullScreen.value != e) _fullScreen.postValue(e)
    }

    fun selectTab(index: Int) {
        _tabIndex.postValue(index)
        selectedIndex=index
    }

    /**
     * Title example: an empty name gives "Vods : Recently Added", and the name "Drama" with 3
     * items gives "Vods : Drama  (3)", with two spaces before the count.
     */
    fun postVodCategory(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.VOD,
            if (categoryName.isEmpty()) "Vods : Recently Added" else "Vods : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _categoryContent.value= listOf(category)

    }

    /**
     * Unlike postVodCategory, a single item also drops the suffix: "Drama" with 1 item gives
     * "Vods", and with 4 items it gives "Vods : Drama  (4)". postVodSectionAlt applies the same
     * rule to the same LiveData.
     */
    fun postVodSection(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.VOD,
            if (categoryName.isEmpty() || menuList.size == 1) "Vods" else "Vods : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _vodContent.value=listOf(category)
    }

    /**
     * Writes to _categoryContent, not _channelContent. The count suffix appears whenever a name is
     * given, even for one item.
     */
    fun postChannelSection(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.CHANNEL,
            if (categoryName.isEmpty()) "Channels" else "Channels : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _categoryContent.value=listOf(category)
    }

    fun noOp() {}

    /**
     * Uses the single-item rule of postVodSection, but labels the group SHOW and writes it to
     * _seriesContent.
     */
    fun postSeriesSection(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.SHOW,
            if (categoryName.isEmpty() || menuList.size == 1) "Series" else "Series : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _seriesContent.value=listOf(category)
    }

    /**
     * Labels the group VOD and writes it to _shows, the same LiveData that postShowsSectionAlt
     * fills with a SHOW group, so whichever runs last decides what observers of shows receive.
     */
    fun postShowsSection(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.VOD,
            if (categoryName.isEmpty()) "Vods" else "Vods : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _shows.value=listOf(category)
    }

    fun setDialogShown(b: Boolean) {
        _isDialogShown.value = b
    }

    fun postHomeContent(groups: List<HomeContentGroup>) {
        _homeContent.value = groups
    }

    fun postVodSectionAlt(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.VOD,
            if (categoryName.isEmpty() || menuList.size == 1) "Vods" else "Vods : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _vodContent.value=listOf(category)
    }

    fun selectMovie(index: Int) {
        _movieIndex.postValue(index)
        currentIndex=index
    }

    fun doNothing() {}

    fun setSearching(b: Boolean) {
        _isSearching.value = b
    }

    fun markHomeLoading() {
        _homeLoading.value = true
    }

    fun ignoreAction() {}

    /**
     * Builds four independent streams from typeSubject, one each for HOME, LIVE_TV, MOVIES and
     * SHOWS; any other type string reaches none of them. Each stream debounces for 500 ms on the
     * RxJava computation scheduler, then moves to the main thread because _navItem is written with
     * setValue. Since each stream debounces on its own, sending HOME and then MOVIES quickly lets
     * both through, each 500 ms after its own emission. Calling this again adds a second set of
     * subscriptions, so each type would then set _navItem twice.
     */
    fun bindStreams() {
        val homeStream = typeSubject
            .filter { it == PageType.HOME.type }
            .debounce(STANDARD_DELAY_MS, TimeUnit.MILLISECONDS)
            .doOnNext { }
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            homeStream.subscribe {
                _navItem.value = PageType.HOME
            }
        )

        val menuStream = typeSubject
            .filter { it == PageType.LIVE_TV.type }
            .debounce(STANDARD_DELAY_MS, TimeUnit.MILLISECONDS)
            .doOnNext { }
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            menuStream.subscribe {
                _navItem.value = PageType.LIVE_TV
            }
        )
        val channelStream = typeSubject
            .filter { it == PageType.MOVIES.type }
            .debounce(STANDARD_DELAY_MS, TimeUnit.MILLISECONDS)
            .doOnNext { }
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            channelStream.subscribe {
                _navItem.value = PageType.MOVIES
            }
        )
        val seriesStream = typeSubject
            .filter { it == PageType.SHOWS.type }
            .debounce(STANDARD_DELAY_MS, TimeUnit.MILLISECONDS)
            .doOnNext { }
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            seriesStream.subscribe {
                _navItem.value = PageType.SHOWS
            }
        )
    }

    /**
     * A null value counts as hidden: null becomes true, true becomes false and false becomes true.
     * The toggle reads the current value, so a second call made before a pending post is delivered
     * still sees the old value.
     */
    fun toggleControls() {
        _controlsVisible.postValue(_controlsVisible.value?.let { !it } != false )
    }

    /**
     * Navigation debounces at 400 ms, so tapping LIVE_TV and then MOVIES within that window keeps
     * only MOVIES. After that, currentNav is set and the type string goes to bindStreams for
     * another 500 ms debounce, so navItem changes about 900 ms after the last tap.
     */
    fun bindNavigation() {
        disposables.add(
            navSubject
                .debounce(CLICK_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { type ->
                    Log.e(TAG,"listenSelectedItemNav selectItemNav: called: "+type+"  ")
                    _currentNav.value = type
                    typeSubject.onNext(type.type)
                    _searchVisible.value = false
                }
        )
    }

    fun setHomePosition(position: Int) {
        _homePosition.value=position
    }

    fun setSelectedPosition(position: Int) {
        _selectedPosition.value=position
    }

    fun setHomeScroll(position: Int) {
        _homeScroll.value=position
    }

    /**
     * Like postChannelSection, but drops the suffix for a single item and writes to
     * _channelContent instead of _categoryContent.
     */
    fun postChannelsSection(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.CHANNEL,
            if (categoryName.isEmpty() || menuList.size == 1) "Channels" else "Channels : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _channelContent.value=listOf(category)
    }

    fun setSwipeEnabled(b: Boolean) {
        _isSwipeEnabled.value = b
    }

    /**
     * Positions are not debounced; bindPlayback delivers each pair to _currentPosition in order on
     * the main thread.
     */
    fun emitPosition(position: Pair<Int, Int>) {
        positionSubject.onNext(position)
    }

    fun markLaunchDone() {
        _launchDone.value = true
    }

    fun markMenuReady() {
        _isMenuReady.value = true
    }

    /**
     * Uses the title rule of postChannelSection, but the group goes to _channels.
     */
    fun postChannelSectionAlt(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.CHANNEL,
            if (categoryName.isEmpty()) "Channels" else "Channels : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _channels.value=listOf(category)
    }

    /**
     * Returns an empty string until a navigation value has been delivered, for example before the
     * HOME value posted in init reaches the main thread.
     */
    fun getCurrentType(): String = currentNav.value?.type ?: ""

    fun setCanGoBack(b: Boolean) {
        _canGoBack.postValue(b)
    }

    fun markMuted() {
        _isMuted.value = true
    }

    /**
     * An empty name gives "Series : Recently Added", and the group replaces _categoryContent.
     */
    fun postSeriesSectionAlt(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.SHOW,
            if (categoryName.isEmpty()) "Series : Recently Added" else "Series : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _categoryContent.value=listOf(category)
    }

    fun postShowsSectionAlt(menuList: ArrayList<BaseModel>, categoryName: String = "") {
        val category = HomeContentGroup(
            HomeContentType.SHOW,
            if (categoryName.isEmpty()) "Series" else "Series : " + categoryName + "  (" + menuList.size + ")",
            menuList
        )
        _shows.value=listOf(category)
    }

    /**
     * Builds the same single "Favorite Menus" group as postMenuItems, but writes it to
     * _featuredContent.
     */
    fun postFeaturedContent(menuList: ArrayList<MenuModel>) {
        _featuredContent.value=listOf(HomeContentGroup(HomeContentType.MENU, "Favorite Menus", menuList))
    }

    fun markRetry() {
        // This acts unless the value is already true, so a null value is also set to true.
        if (_showRetry.value != true) _showRetry.value = true
    }

    fun markPlayerReady() {
        _playerReady.value = true
    }

    /**
     * Acts only when the value is exactly false. A null value, as seen before the post in init is
     * delivered, is left alone.
     */
    fun markLoadingIfIdle() {
        if (_isLoading.value == false) _isLoading.value = true
    }

    fun markHomeReady() {
        _homeReady.value = true
    }

    /**
     * Disposing first ends every debounce, throttle and delay timer, so no pipeline writes
     * LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * One selection starts three timers in bindPlayback: the item reaches currentItem after 750 ms
     * of quiet, the menu shows and then hides, and full screen turns on and then off.
     */
    fun selectItem(item: Any) {
        itemSubject.onNext(item)
        visibilitySubject.onNext(true)
        refreshSubject.onNext(true)
    }

    fun markLoading() {
        _isLoading.value = true
    }
    fun setMenuVisible(e: Boolean) {
        // Compares with the current value, so a null value never equals e and the first call
        // always posts. It uses postValue because the visibility pipeline calls it from the
        // debounce thread.
        if (_menuVisible.value != e) _menuVisible.postValue(e)
    }
    fun emitCurrentType() {
        // Sends the current page type again, so the matching stream in bindStreams sets navItem
        // again after its 500 ms debounce, skipping the 400 ms navigation debounce.
        val type = currentNav.value?.type ?: ""
        typeSubject.onNext(type)
    }

    /**
     * Builds the pipelines fed by selectItem and emitPosition; like the other bind methods, it is
     * meant to run once, from init.
     */
    fun bindPlayback() {
        disposables.add(
            itemSubject.debounce(LONG_DELAY_MS, TimeUnit.MILLISECONDS).doOnNext { _ -> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { item -> _currentItem.value = item
                    Log.e(TAG, "listenSelectedItem   currentSelectedItem value=" + item)
                    // Every selected item, whatever its type, sets the category to CHANNEL.
                    _selectedCategory.value = HomeContentType.CHANNEL
                }
        )
        // The doOnNext steps run before observeOn, on the debounce scheduler thread. Example: one
        // selectItem at 0 ms shows the menu at 150 ms and hides it at 650 ms, and a second
        // selection at 100 ms moves both steps to 250 ms and 750 ms.
        disposables.add(
            visibilitySubject
                .debounce(SHORT_DELAY_MS, TimeUnit.MILLISECONDS)
                .doOnNext { visible -> setMenuVisible(true) }
                .debounce(STANDARD_DELAY_MS, TimeUnit.MILLISECONDS)
                .doOnNext { visible -> setMenuVisible(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()

        )
        // throttleFirst passes the first event and drops any others for 700 ms, and the delay then
        // waits 3000 ms off the main thread. Example: selections at 0 ms and 500 ms give one
        // cycle, with full screen on at 0 ms and off at 3000 ms. A selection at 800 ms starts a
        // second cycle, whose off step comes at 3800 ms, after the first cycle's off step at 3000
        // ms.
        disposables.add(
            refreshSubject
                .throttleFirst(MEDIUM_DELAY_MS, TimeUnit.MILLISECONDS)
                .doOnNext { setFullScreen(true); }
                .delay(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .doOnNext { setFullScreen(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
        disposables.add(
            positionSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { vtp -> _currentPosition.value =  Pair(vtp.first, vtp.second)}
        )
    }

    /**
     * Delays in milliseconds used by the Rx pipelines above.
     */
    companion object {
        const val LONG_DELAY_MS = 750L
        const val SHORT_DELAY_MS = 150L
        const val MEDIUM_DELAY_MS = 700L
        const val STANDARD_DELAY_MS = 500L
        const val TIMEOUT_MS = 3000L
        const val TAG = "ContentBrowserViewModel"
        const val SELECT_DELAY_MS = 500L
        const val CLICK_DELAY_MS = 400L
    }
}
