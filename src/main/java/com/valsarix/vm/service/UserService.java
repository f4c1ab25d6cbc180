/*
 * Spring service for user accounts, built on UserDao. Passwords are stored as BCrypt hashes: add,
 * addAndCheck and edit pass them through hashPassword, and checkPassword verifies them. A stored
 * plaintext password that matches is rewritten as a hash through edit. Deleting users also removes
 * their image files under "image/". User id 1 is left out of getAllUser and of name searches.
 */
package com.valsarix.vm.service;

import com.valsarix.vm.base.Result;
import com.valsarix.vm.dao.UserDao;
import com.valsarix.vm.entity.UserEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

import tk.mybatis.mapper.entity.Example;

@Service
public class UserService {
	private static final PasswordEncoder PASSWORD_ENCODER = new BCryptPasswordEncoder();
	/**
	 * Recognises a BCrypt string: "$2", an optional a, b or y, "$", a two-digit cost, "$", then 53
	 * characters of salt and hash. It tells stored hashes from plaintext and stops a hash from
	 * being hashed again.
	 */
	private static final Pattern HASHED = Pattern.compile("\\$2[aby]?\\$\\d\\d\\$[./0-9A-Za-z]{53}");
	private UserDao userDao;

	public UserService(UserDao userDao) {
		this.userDao = userDao;
	}

	public List<UserEntity> getAllUser() {
		Example example = new Example(UserEntity.class);
		// Every user except id 1.
		example.createCriteria().andNotEqualTo("id", 1);
		return userDao.selectByExample(example);

	}

	public List<UserEntity> listAll() {
		return userDao.listAll();

	}

	/**
	 * A departmentId or roleId of 0 means no filter on that field, and a null name means no name
	 * filter. nameType 0 searches userName, and any other value searches realName. For example,
	 * department 2, role 0 and a null name filter by department only.
	 */
	public List<UserEntity> searchAllUser(Integer departmentId,Integer roleId, Integer nameType, String name) {
		Example example = new Example(UserEntity.class);
		Example.Criteria criteria = example.createCriteria();
		if (departmentId != 0) {
			criteria.andEqualTo("departmentId", departmentId);
		}
		if (roleId != 0) {
			criteria.andEqualTo("roleId", roleId);
		}
		if (name != null) {
			if (nameType == 0) {
				criteria.andLike("userName", "%" + name + "%");
			} else {
				criteria.andLike("realName", "%" + name + "%");
			}
			// Id 1 is excluded only when a name is given; the other branches rely on the fallback
			// below or do not exclude it.
			criteria.andNotEqualTo("id", 1);
		}
		// isValid is false when no criterion was added, and then the call falls back to
		// getAllUser, which still excludes id 1.
		if (criteria.isValid())
			return userDao.selectByExample(example);
		else
			return this.getAllUser();
	}

	public UserEntity getUser(Integer id) {
		return userDao.selectByPrimaryKey(id);
	}

	public UserEntity getUserByName(String userName) {
		Example example = new Example(UserEntity.class);
		example.createCriteria().andEqualTo("userName", userName);
		return userDao.selectOneByExample(example);
	}
	
	/**
	 * Passwords are stored as BCrypt hashes. A password stored before that is compared as it is,
	 * and stored hashed once it matches.
	 */
	public boolean checkPassword(UserEntity user, String password) {
		// A stored hash is checked with BCrypt against the supplied text.
		if (HASHED.matcher(user.getPassword()).matches())
			return PASSWORD_ENCODER.matches(password, user.getPassword());
		// A stored plaintext password must match exactly.
		if (user.getPassword().compareTo(password) != 0)
			return false;
		// The user still carries the plaintext, so edit hashes it and saves it. This also changes
		// the passed object's password to the hash, and login succeeds whatever edit returns.
		edit(user);
		return true;
	}

	private static void hashPassword(UserEntity data) {
		// A null password is left as null, so a selective update keeps the stored one; a value
		// that already looks like a BCrypt hash is not hashed again.
		if (data.getPassword() != null && !HASHED.matcher(data.getPassword()).matches())
			data.setPassword(PASSWORD_ENCODER.encode(data.getPassword()));
	}

	public Integer getCount() {
		
		return userDao.getCount();
	}

	public Result<String> add(UserEntity data) {
		// The id is cleared so the database generates it, and the password is hashed before the
		// insert.
		data.setId(null);
		boolean flag = true;
		String msg = "";
		hashPassword(data);
		int index = userDao.insertSelective(data);
		if (index == 0) {
			flag = false;
			msg = "添加用户失败!";
		} else {
			msg = "添加用户成功!";
		}
		return Result.result(flag, msg, msg);
	}

	public Result<String> addAndCheck(UserEntity data) {
		boolean flag = true;
		String msg = "";
		Example example = new Example(UserEntity.class);
		example.createCriteria().andEqualTo("userName", data.getUserName());
		List<UserEntity> lst = userDao.selectByExample(example);
		if (lst.size() > 0) {
			flag = false;
			msg = "用户已存在!";
		} else {
			// Hashing happens only once the userName is known to be free.
			hashPassword(data);
			int index = userDao.insertSelective(data);
			if (index == 0) {
				flag = false;
				msg = "添加用户失败!";
			} else {
				msg = "添加用户成功!";
			}
		}
		return Result.result(flag, msg, msg);
	}

	public Result<String> edit(UserEntity data) {
		boolean flag = true;
		String msg = "";
		UserEntity tmpData = userDao.selectByPrimaryKey(data.getId());
		if (tmpData != null) {
			// Hashing happens only after the user is found, so a failed edit leaves the passed
			// password unhashed.
			hashPassword(data);
			int index = userDao.updateByPrimaryKeySelective(data);
			if (index == 0) {
				flag = false;
				msg = "用户修改失败!";
			} else {
				msg = "用户修改成功!";
			}
		} else {
			flag = false;
			msg = "用户不存在!";
		}
		return Result.result(flag, msg, msg);
	}

	public boolean getImg(UserEntity userEntity) {
		// True only for a non-empty image name longer than 15 characters; for example,
		// "avatar.png" (10 characters) gives false, and its file is kept on delete.
		return userEntity != null && userEntity.getImg().compareTo("") != 0 && userEntity.getImg().length() > 15;
	}

	public Result<String> delete(List<Integer> ids) {
		boolean flag = true;
		String msg = "";
		List<String> files = new ArrayList<>();
		for (Integer id : ids) {
			// The row is read before it is deleted, because its image name cannot be fetched
			// afterwards.
			UserEntity userEntity = userDao.selectByPrimaryKey(id);
			if (getImg(userEntity)) {
				files.add("image/" + userEntity.getImg());
			}
			int index = userDao.deleteByPrimaryKey(id);
			if (index == 0) {
				flag = false;
				msg += "用户删除失败!" + id + ";";
			} else {
				msg += "用户删除成功!" + id + ";";
			}
		}
		for (String file : files) {
			// Files are removed only after every row has been processed. The paths are relative to
			// the working directory, and File.delete's boolean result is ignored.
			new File(file).delete();
		}
		return Result.result(flag, msg, msg);
	}
	
	
	public Result<List<UserEntity>> findByName(String name){
		if(name!=null && !"".equals(name)) {
			// The name is wrapped in % on both sides. A null or empty name returns a failed Result
			// with null data.
			List<UserEntity> list = userDao.findByName("%"+name+"%");
			return   Result.success(list);  
		}else {
			return  Result.result(false, "名称不能为空！", null);  
		}
	}
	
	public Result<List<UserEntity>> findByUser(UserEntity user) {
		// The entity is passed whole to the dao as the filter, and the Result always reports
		// success.
		List<UserEntity> list = userDao.findByUser(user);
		return Result.success(list);
	}

}
